/*
 * Fills a banner row with a PromoBanner, inside the WorkoutTheme that MenuLambda supplies.
 * Campaign and message come from the holder's banner state, read afresh on each invoke, and
 * WorkoutAccessState.CONSTRUCTOR and the holder's onClick are passed as given.
 */
package app.ui.list;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flags.SalesCampaign;
import app.settings3.WorkoutAccessState;
import app.timer.coroutines.UiHelpersKt;

import text.Message2;
import text.UiText;

import preset.edit.state.BannerState;

public final class IconLambda implements Function2 {
    public final BannerAdapter.BannerViewHolder owner;

    public IconLambda(final BannerAdapter.BannerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = ((Number) o2).intValue();
        final p_2 composer = (p_2)o;
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2)composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;

        final BannerAdapter.BannerViewHolder owner = this.owner;
        final BannerState sc = owner.banner;
        SalesCampaign campaign;
        // A null banner and a banner whose campaign is null both fall back to SalesCampaign.NONE.
        if (sc == null || (campaign = sc.getCampaign()) == null) {
            campaign = SalesCampaign.NONE;
        }
        final WorkoutAccessState constructor = WorkoutAccessState.CONSTRUCTOR;
        final BannerState sc2 = owner.banner;
        UiText message;
        // The message follows the same rule, with Message2 built from the fixed int 2131952521 as
        // the fallback.
        if (sc2 == null || (message = sc2.getMessage()) == null) {
            message = new Message2(2131952521);
        }
        // null fills the third argument; 48 and 4 are passed as given.
        UiHelpersKt.PromoBanner(campaign, constructor, null, message, owner.onClick, composer, 48, 4);
        return Unit.INSTANCE;
    }
}
