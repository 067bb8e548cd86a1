package com.galrozo.meelu.model.bean;

/**
 * The training upload answers like a generation request: records carries the new task id.
 */
public class UploadResponse extends ModelResponse {
}
