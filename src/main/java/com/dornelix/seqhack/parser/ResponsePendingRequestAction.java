package com.dornelix.seqhack.parser;

/**
 * Has no fields, so the contents of the response body are discarded after parsing.
 */
public class ResponsePendingRequestAction {
}
