/*
 * Holds a table id and a password for joining a table, written by Jackson under the keys IdTable
 * and Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JoinTableMessageData
{
    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Str1")
    private String password;

    /**
     * There is no no-arg constructor, so instances come from this constructor; nothing here checks
     * the password, which may be null or empty.
     */
    public JoinTableMessageData(int tableId, String password)
    {
        this.tableId = tableId;
        this.password = password;
    }

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }
}
