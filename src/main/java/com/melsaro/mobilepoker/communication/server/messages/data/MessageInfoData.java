/*
 * Holds a text message with a duration, tournament id and priority. It carries no Jackson
 * annotations, and getInstance is the one place shown that fills it.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class MessageInfoData implements Serializable
{
    private long duration;
    private long tournamentId;
    private long priority;
    private String text;

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public long getTournamentId()
    {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId)
    {
        this.tournamentId = tournamentId;
    }

    public long getPriority()
    {
        return priority;
    }

    public void setPriority(long priority)
    {
        this.priority = priority;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Maps the generic server fields by position: getText to text, getValue to duration, getValue2
     * to tournamentId and getValue3 to priority. A null argument throws NullPointerException on
     * the first call.
     */
    public static MessageInfoData getInstance(ServerMessageData serverInfoMessage)
    {
        MessageInfoData messageInfoData = new MessageInfoData();
        messageInfoData.setText(serverInfoMessage.getText());
        messageInfoData.setDuration(serverInfoMessage.getValue());
        messageInfoData.setTournamentId(serverInfoMessage.getValue2());
        messageInfoData.setPriority(serverInfoMessage.getValue3());

        return messageInfoData;
    }
}
