// Stand-in for the maker's file-transfer class com.stark.file.transfer.core.FileInfo (not served anywhere).
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

/** A file to send; uriStr (content:// or file://) tells the sender where to read it and the receiver where it was saved. */
public class FileInfo implements Transferable {
    private String fileName;
    private String mimeType;
    private FileType fileType;
    private String uriStr;
    private long size;

    public FileInfo() {
    }

    public FileInfo(String fileName, String mimeType, FileType fileType, long size) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.fileType = fileType;
        this.size = size;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FileInfo{fileName=" + fileName + ", mimeType=" + mimeType + ", fileType=" + fileType
                + ", uriStr=" + uriStr + ", size=" + size + "}";
    }
}
