/*
 * Flattens a server TournamentSummaries record into an immutable row model for the lobby recycler
 * lists. The constructor copies the plain fields and derives display values once: the guaranteed
 * prize and two buy-in titles formatted with the given currency, and whether the user holds a
 * ticket for the tournament. makeFromTournamentSummaries builds a whole list of rows with one
 * shared currency, context and ticket list. equals and hashCode compare row content, so two rows
 * built from the same data match.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every field is final and set in the constructor, so a changed summary needs a new instance
 * rather than an update.
 */
public class TournamentUIData extends RecyclerDifferItemData {

    private final int limit;
    private final int variant;
    private final boolean isHiLo;
    private final boolean isFast;
    private final int maxPlayers;
    private final String name;
    private final boolean hasPassword;
    private final boolean doubleRebuy;
    /**
     * Raw status code; SitNGoFragmentUIController compares it with TourneyStatus values to pick
     * the status text and the item view type.
     */
    private final int status2;

    private final int nbPlayerRegistered;
    private final boolean imRegistered;
    private final String password;
    private final boolean registrationOnlyTickets;

    private final int reBuyNbLimit;
    private final int lateRegistrationDuration;
    private final boolean reEntry;
    private final int bounty;
    private final int color;
    /**
     * Already formatted with the currency passed to the constructor; the raw amount is not kept.
     */
    private final String prizeGuaranteed;
    private final String dateStarting;
    private final int ticketId;
    private final String buyInTitle;
    /**
     * Built with extra inputs, the ticket-only and free-initial-buy flags, on top of what
     * buyInTitle uses.
     */
    private final String formattedBuyInTitle;
    /**
     * Computed once from the ticket list handed to the constructor; a later change in the user's
     * tickets needs a rebuild.
     */
    private final boolean hasTicket;

    /**
     * summaries and currency are dereferenced directly, so both must be non-null; context and
     * ticketList are only passed on to the util methods.
     */
    public TournamentUIData(TournamentSummaries summaries, CurrencyData currency,
                            Context context, List<Ticket> ticketList) {
        // The tournament id becomes the item id kept by the superclass; the controller's click
        // handler reads it back through getId.
        super(summaries.getId());
        this.limit = summaries.getLimit();
        this.variant = summaries.getVariant();
        this.isHiLo = summaries.isHiLo();
        this.isFast = summaries.isFast();
        this.maxPlayers = summaries.getMaxPlayers();
        this.name = summaries.getName();
        this.hasPassword = summaries.hasPassword();
        this.doubleRebuy = summaries.isDoubleRebuy();
        this.status2 = summaries.getStatus2();
        this.nbPlayerRegistered = summaries.getNbPlayerRegistered();
        this.imRegistered = summaries.getImRegistered();
        this.password = summaries.getPassword();
        this.registrationOnlyTickets = summaries.isRegistrationOnlyTickets();
        this.reBuyNbLimit = summaries.getReBuyNbLimit();
        this.lateRegistrationDuration = summaries.getLateRegistrationDuration();
        this.reEntry = summaries.isReEntry();
        this.bounty = summaries.getBounty();
        this.color = summaries.getColor();
        this.prizeGuaranteed = currency.getUserFriendlyValue(summaries.getPrizeGuaranteed());
        this.dateStarting = summaries.getDateStarting();
        this.ticketId = summaries.getTicketId();
        // Formats the entry fee together with the house fee percentage in the given currency; the
        // controller shows this title.
        this.buyInTitle = TournamentUtil.getBuyInTitle(currency,
                summaries.getEntryFee(),
                summaries.getHouseFeePercentage());
        this.formattedBuyInTitle = TournamentUtil.getFormattedBuyInTitle(context,
                currency,
                false,
                summaries.getEntryFee(),
                summaries.isRegistrationOnlyTickets(),
                summaries.isInitialBuyFree(),
                summaries.getHouseFeePercentage());

        // Matches this tournament's ticket id against the user's tickets.
        hasTicket = PokerUtil.hasTicketForTournament(summaries.getTicketId(), ticketList);
    }

    /**
     * Produces one row per summary in input order; an empty input gives an empty list, and a null
     * one throws when the loop starts. The returned list is new and mutable.
     */
    public static List<RecyclerDifferItemData> makeFromTournamentSummaries(List<TournamentSummaries> tournamentSummaries,
                                                                           CurrencyData defaultCurrency,
                                                                           Context context,
                                                                           List<Ticket> ticketList) {
        ArrayList<RecyclerDifferItemData> result = new ArrayList<>();
        for (TournamentSummaries summaries : tournamentSummaries) {
            result.add(new TournamentUIData(summaries,
                    defaultCurrency,
                    context,
                    ticketList));
        }
        return result;
    }

    public int getLimit() {
        return limit;
    }

    public int getVariant() {
        return variant;
    }

    public boolean isHiLo() {
        return isHiLo;
    }

    public boolean isFast() {
        return isFast;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public String getName() {
        return name;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean isDoubleRebuy() {
        return doubleRebuy;
    }

    public int getStatus2() {
        return status2;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public boolean getImRegistered() {
        return imRegistered;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRegistrationOnlyTickets() {
        return registrationOnlyTickets;
    }

    public int getReBuyNbLimit() {
        return reBuyNbLimit;
    }

    public int getLateRegistrationDuration() {
        return lateRegistrationDuration;
    }

    public boolean isReEntry() {
        return reEntry;
    }

    public int getBounty() {
        return bounty;
    }

    public int getColor() {
        return color;
    }

    public String getPrizeGuaranteed() {
        return prizeGuaranteed;
    }

    public String getDateStarting() {
        return dateStarting;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getBuyInTitle() {
        return buyInTitle;
    }

    /**
     * Only exact TournamentUIData instances can be equal, since getClass is compared rather than
     * using instanceof.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TournamentUIData that = (TournamentUIData) o;
        // Compares every copied field plus the derived prizeGuaranteed and buyInTitle strings;
        // formattedBuyInTitle and hasTicket take no part, and neither does the id stored by the
        // superclass.
        return limit == that.limit &&
               variant == that.variant &&
               isHiLo == that.isHiLo &&
               isFast == that.isFast &&
               maxPlayers == that.maxPlayers &&
               hasPassword == that.hasPassword &&
               doubleRebuy == that.doubleRebuy &&
               status2 == that.status2 &&
               nbPlayerRegistered == that.nbPlayerRegistered &&
               imRegistered == that.imRegistered &&
               reEntry == that.reEntry &&
               registrationOnlyTickets == that.registrationOnlyTickets &&
               color == that.color &&
               reBuyNbLimit == that.reBuyNbLimit &&
               bounty == that.bounty &&
               lateRegistrationDuration == that.lateRegistrationDuration &&
               Objects.equals(prizeGuaranteed, that.prizeGuaranteed) &&
               ticketId == that.ticketId &&
               Objects.equals(name, that.name) &&
               Objects.equals(password, that.password) &&
               Objects.equals(dateStarting, that.dateStarting) &&
               Objects.equals(buyInTitle, that.buyInTitle);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows always have equal hash
        // codes.
        return Objects.hash(limit, variant, isHiLo, isFast, maxPlayers, name, hasPassword, doubleRebuy, status2,
                            nbPlayerRegistered, imRegistered, password, registrationOnlyTickets, reBuyNbLimit,
                            lateRegistrationDuration, reEntry, bounty, color, prizeGuaranteed, dateStarting,
                            ticketId, buyInTitle);
    }

    public String getFormattedBuyInTitle() {
        return formattedBuyInTitle;
    }

    public boolean hasTicketForTournament() {
        return hasTicket;
    }
}
