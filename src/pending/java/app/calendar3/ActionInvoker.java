/*
 * Adapter that replays one of two stored composable calls when invoked with a composer and an
 * Integer. The constructor that is used fixes kind: 0 renders the calendar top bar, and 1 draws a
 * slider track through SliderThumbs. The four object slots hold that call's arguments in order.
 * invoke casts each slot back to the type its constructor stored, so each branch must stay in step
 * with its constructor.
 */
package app.calendar3;

import Ac.b_2;

import app.ui5.SliderColors;
import app.ui5.SliderThumbs;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    /**
     * Selects kind 1; the trailing int is not stored.
     */
    public ActionInvoker(SliderThumbs second, b_2 thumbNode, w0.t_2 third, SliderColors fourth, boolean b, int i) {
        this.kind = 1;
        this.first = second;
        this.second = thumbNode;
        this.third = third;
        this.fourth = fourth;
        this.flag = b;
    }

    /**
     * Selects kind 0. The Function0 parameters named fourth and fifth go into the third and fourth
     * slots.
     */
    public ActionInvoker(String second, String third, boolean b, Function0 fourth, Function0 fifth, int i) {
        this.kind = 0;
        this.first = second;
        this.second = third;
        this.flag = b;
        this.third = fourth;
        this.fourth = fifth;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fourth;
                p_2 composer = (p_2) first;
                ((Integer) second).getClass();
                int changed = A_2.w(1);
                CalendarComponents.TopBar(firstText, secondText, this.flag, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                SliderThumbs sliderThumbs = (SliderThumbs) this.first;
                b_2 thumbNode = (b_2) this.second;
                w0.t_2 modifier = (w0.t_2) this.third;
                SliderColors sliderColors = (SliderColors) this.fourth;
                p_2 composer = (p_2) first;
                ((Integer) second).getClass();
                int changed = A_2.w(24577);
                // flag is passed in the position after the colors, in the same way that kind 0
                // passes it third to TopBar.
                sliderThumbs.drawTrackAt(thumbNode, modifier, sliderColors, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
