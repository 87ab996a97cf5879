/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OrderDetailsResponse {
}
