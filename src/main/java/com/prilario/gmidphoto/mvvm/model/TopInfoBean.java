package com.prilario.gmidphoto.mvvm.model;

/**
 * Type of PrintCfgResponse.topinfo. No caller reads a member of it yet.
 */
public class TopInfoBean {
}
