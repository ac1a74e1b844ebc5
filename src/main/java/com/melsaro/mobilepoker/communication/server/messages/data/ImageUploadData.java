/*
 * Packs an image string and an integer type under the generic keys Str1 and Value, set only by the
 * constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ImageUploadData implements Serializable
{
    @JsonProperty("Str1")
    private String image;

    @JsonProperty("Value")
    private int type;

    public ImageUploadData(String image, int type)
    {
        this.image = image;
        this.type = type;
    }
}
