/*
 * IOException subtype carrying a message, usable wherever network code declares IOException.
 */
package com.dornelix.seqhack.network;

import java.io.IOException;

public class ServiceException extends IOException {
    public ServiceException(String detailMessage) {
        super(detailMessage);
    }
}
