// Stand-in for the maker's file-transfer class com.stark.file.transfer.core.Transferable (not served anywhere).
package com.stark.file.transfer.core;

/** One item sent from phone to phone. */
public interface Transferable {
    TransferableType getTransferType();
}
