package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-identifier (OAID) SDK's identifier supplier.
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
