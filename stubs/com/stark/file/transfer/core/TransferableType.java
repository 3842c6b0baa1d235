// Stand-in for the maker's file-transfer class com.stark.file.transfer.core.TransferableType (not served anywhere).
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
