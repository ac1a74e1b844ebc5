/*
 * Describes one tournament's live lobby state: status, registered and active player counts,
 * current and next blind and ante, a set of countdown-style integers, a new-tournament flag and a
 * nested summary. Jackson maps each annotated field to its key. The implicit no-arg constructor
 * and the setters let an instance be filled field by field. No field is derived from another, so
 * every value stays as received.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LiveLobbyTournamentData implements Serializable
{
    @JsonProperty("IdTournament")
    private int idTournament;
    /**
     * The wire key is Status2 rather than Status; changing the annotation changes which key is
     * read and written.
     */
    @JsonProperty("Status2")
    private int status;
    /**
     * Registered and active counts are kept separately, and nothing here relates one to the other.
     */
    @JsonProperty("NbPlayersRegistered")
    private int nbPlayersRegistered;
    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;
    /**
     * Blind is a long, while ante, next blind and next ante are ints.
     */
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private int ante;
    @JsonProperty("NextBlind")
    private int nextBlind;
    @JsonProperty("NextAnte")
    private int nextAnte;
    /**
     * StartIn through RebuyEndIn are plain ints, and this class enforces no unit, range or sign on
     * them.
     */
    @JsonProperty("StartIn")
    private int startIn;
    @JsonProperty("RegistrationsStartIn")
    private int registrationsStartIn;
    @JsonProperty("RegistrationEndIn")
    private int registrationEndIn;
    @JsonProperty("BlindIncreaseIn")
    private int blindIncreaseIn;
    @JsonProperty("BreakIn")
    private int breakIn;
    @JsonProperty("BreakEndIn")
    private int breakEndIn;
    @JsonProperty("EndedSince")
    private int endedSince;
    @JsonProperty("RebuyEndIn")
    private int rebuyEndIn;
    /**
     * Marks a newly listed tournament and stays false when the key is absent.
     */
    @JsonProperty("IsNewTournament")
    private boolean isNewTournament;
    /**
     * Nested summary, null until the payload or the setter supplies it.
     */
    @JsonProperty("Summary")
    private TournamentSummaries tournamentSummaries;

    public int getIdTournament()
    {
        return idTournament;
    }

    public void setIdTournament(int idTournament)
    {
        this.idTournament = idTournament;
    }

    /**
     * Returns the Status2 value unchanged; its codes are not interpreted here.
     */
    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getNbPlayersRegistered()
    {
        return nbPlayersRegistered;
    }

    public void setNbPlayersRegistered(int nbPlayersRegistered)
    {
        this.nbPlayersRegistered = nbPlayersRegistered;
    }

    public int getNbPlayersActive()
    {
        return nbPlayersActive;
    }

    public void setNbPlayersActive(int nbPlayersActive)
    {
        this.nbPlayersActive = nbPlayersActive;
    }


    public long getBlind()
    {
        return blind;
    }


    /**
     * Takes an int that is widened into the long blind field, while getBlind returns the full
     * long.
     */
    public void setBlind(int blind)
    {
        this.blind = blind;
    }


    public int getAnte()
    {
        return ante;
    }

    public void setAnte(int ante)
    {
        this.ante = ante;
    }

    public int getNextBlind()
    {
        return nextBlind;
    }

    public void setNextBlind(int nextBlind)
    {
        this.nextBlind = nextBlind;
    }

    public int getNextAnte()
    {
        return nextAnte;
    }

    public void setNextAnte(int nextAnte)
    {
        this.nextAnte = nextAnte;
    }

    public int getStartIn()
    {
        return startIn;
    }

    public void setStartIn(int startIn)
    {
        this.startIn = startIn;
    }

    public int getRegistrationsStartIn()
    {
        return registrationsStartIn;
    }

    public void setRegistrationsStartIn(int registrationsStartIn)
    {
        this.registrationsStartIn = registrationsStartIn;
    }

    public int getRegistrationEndIn()
    {
        return registrationEndIn;
    }

    public void setRegistrationEndIn(int registrationEndIn)
    {
        this.registrationEndIn = registrationEndIn;
    }

    public int getBlindIncreaseIn()
    {
        return blindIncreaseIn;
    }

    public void setBlindIncreaseIn(int blindIncreaseIn)
    {
        this.blindIncreaseIn = blindIncreaseIn;
    }

    public int getBreakIn()
    {
        return breakIn;
    }

    public void setBreakIn(int breakIn)
    {
        this.breakIn = breakIn;
    }

    public int getBreakEndIn()
    {
        return breakEndIn;
    }

    public void setBreakEndIn(int breakEndIn)
    {
        this.breakEndIn = breakEndIn;
    }

    public int getEndedSince()
    {
        return endedSince;
    }

    public void setEndedSince(int endedSince)
    {
        this.endedSince = endedSince;
    }

    public int getRebuyEndIn()
    {
        return rebuyEndIn;
    }

    public void setRebuyEndIn(int rebuyEndIn)
    {
        this.rebuyEndIn = rebuyEndIn;
    }

    /**
     * Reads the isNewTournament field; the getter and setter names drop its is prefix.
     */
    public boolean isNewTournament()
    {
        return isNewTournament;
    }

    public void setNewTournament(boolean newTournament)
    {
        isNewTournament = newTournament;
    }

    /**
     * Returns the summary as stored, possibly null, without copying it.
     */
    public TournamentSummaries getTournamentSummaries()
    {
        return tournamentSummaries;
    }

    public void setTournamentSummaries(TournamentSummaries tournamentSummaries)
    {
        this.tournamentSummaries = tournamentSummaries;
    }
}
