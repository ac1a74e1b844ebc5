/*
 * Immutable row data for a lobby banner, copied from server BannerData through the factory method
 * and carried in recycler lists. Its equality covers image, action, url and tournament id, so the
 * list differ can tell whether a banner's content changed.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;

import java.util.Objects;

public class BannerUIData extends RecyclerDifferItemData {

    private final String image;
    private final String action;
    private final String url;
    private final int tournamentId;

    /**
     * Private so instances come only from createFromBanner; positionId goes to the superclass and
     * is not part of equals or hashCode.
     */
    private BannerUIData(int positionId, String image, String action, String url, int tournamentId) {
        super(positionId);
        this.image = image;
        this.action = action;
        this.url = url;
        this.tournamentId = tournamentId;
    }

    public static BannerUIData createFromBanner(final int positionId, BannerData bannerData) {
        return new BannerUIData(positionId,
                bannerData.getImg(),
                bannerData.getAction(),
                bannerData.getUrl(),
                bannerData.getTournamentId()
        );
    }

    public String getImage() {
        return image;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison makes a subclass instance never equal to a BannerUIData, even
        // with matching fields.
        if (o == null || getClass() != o.getClass()) return false;
        BannerUIData that = (BannerUIData) o;
        return tournamentId == that.tournamentId &&
                Objects.equals(image, that.image) &&
                Objects.equals(action, that.action) &&
                Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(image, action, url, tournamentId);
    }

}
