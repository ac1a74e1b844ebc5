/*
 * Holds a tournament's current state decoded from JSON: registration, rebuy and add-on counts, the
 * total prize pool, a prize list and per-player standings in the nested Players type. Jackson
 * fills the annotated private fields, and the setters let other code build or adjust an instance.
 * The two lists have no initializer, so they are null, not empty, when their keys are missing, and
 * code that iterates them needs a null check.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class TournamentInformationData implements Serializable {

    public int getIdTournament() {
        return idTournament;
    }


    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    public int getNbRebuyUsed() {
        return nbRebuyUsed;
    }

    public void setNbRebuyUsed(int nbRebuyUsed) {
        this.nbRebuyUsed = nbRebuyUsed;
    }

    public int getNbAddonUsed() {
        return nbAddonUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public long getTotalPrizePool() {
        return TotalPrizePool;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        TotalPrizePool = totalPrizePool;
    }

    public List<PrizesData> getPrizesDatas() {
        return prizesDatas;
    }

    public void setPrizesDatas(List<PrizesData> prizesDatas) {
        this.prizesDatas = prizesDatas;
    }

    public List<Players> getPlayerDatas() {
        return playerDatas;
    }

    public void setPlayerDatas(List<Players> playerDatas) {
        this.playerDatas = playerDatas;
    }

    @JsonProperty("IdTournament")
    private int idTournament;
    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;
    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;
    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;
    /**
     * The field name starts with a capital letter, unlike its neighbours, which is why its setter
     * assigns it without this.
     */
    @JsonProperty("TotalPrizePool")
    private long TotalPrizePool;
    /**
     * Prize rows come from the JSON key Prizes2; a message carrying prizes under any other key
     * leaves this list null.
     */
    @JsonProperty("Prizes2")
    private List<PrizesData> prizesDatas;
    /**
     * Each element is decoded into the nested Players type below, one per entry in the message's
     * Players array.
     */
    @JsonProperty("Players")
    private List<Players> playerDatas;

    /**
     * One player's row in the tournament: name, id, chips, table, finishing position, ending
     * amount, bounty figures and rebuy and add-on counts. It is a static nested class, so Jackson
     * can create it without an enclosing instance.
     */
    public static class Players implements Serializable {
        public String getName() {
            return name;
        }

        public int getIdPlayer() {
            return idPlayer;
        }

        public int getNbChips() {
            return nbChips;
        }

        public int getIdTable() {
            return idTable;
        }

        public int getPositionEnded() {
            return positionEnded;
        }

        public long getEndingPrice() {
            return endingPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIdPlayer(int idPlayer) {
            this.idPlayer = idPlayer;
        }

        public void setNbChips(int nbChips) {
            this.nbChips = nbChips;
        }

        public void setIdTable(int idTable) {
            this.idTable = idTable;
        }

        public void setPositionEnded(int positionEnded) {
            this.positionEnded = positionEnded;
        }

        public void setEndingPrice(long endingPrice) {
            this.endingPrice = endingPrice;
        }

        public long getBounty() {
            return bounty;
        }

        public void setBounty(long bounty) {
            this.bounty = bounty;
        }

        public long getBountyEarned() {
            return bountyEarned;
        }

        public void setBountyEarned(long bountyEarned) {
            this.bountyEarned = bountyEarned;
        }

        /**
         * Rebuy and add-on counts have getters but no setters, so only Jackson fills them, and
         * they stay 0 when their keys are absent.
         */
        public int getNbRebuy() {
            return nbRebuy;
        }

        public int getNbAddOn() {
            return nbAddOn;
        }

        @JsonProperty("Name")
        private String name;
        @JsonProperty("IdPlayer")
        private int idPlayer;
        @JsonProperty("NbChips")
        private int nbChips;
        @JsonProperty("IdTable")
        private int idTable;
        @JsonProperty("PositionEnded")
        private int positionEnded;
        @JsonProperty("EndingPrice")
        private long endingPrice;
        @JsonProperty("Bounty")
        private long bounty;
        @JsonProperty("BountyEarned")
        private long bountyEarned;
        @JsonProperty("NbRebuy")
        private int nbRebuy;
        @JsonProperty("NbAddOn")
        private int nbAddOn;
    }




}
