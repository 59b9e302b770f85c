/*
 * Defers one of four calls, chosen by kind, until run: dispatching an intent to a layout node,
 * posting a notification through a foreground service's manager, setting a typeface with a style,
 * or forwarding a navigation event with a bundle.
 */
package app.tasks;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import customtabs.NavigationHost;

public final class ActionRunnable implements Runnable {
	public final Object subject;
	public final int code;
	public final Object argument;
	public final int kind;

	public ActionRunnable(Object obj, int i, int i2, Object obj2) {
		this.kind = i2;
		this.subject = obj;
		this.argument = obj2;
		this.code = i;
	}

	/**
	 * Stores positions the opposite way from the other constructor: here obj goes to argument and
	 * the parcelable goes to subject.
	 */
	public ActionRunnable(Object obj, int i, Parcelable parcelable, int i2) {
		this.kind = i2;
		this.argument = obj;
		this.code = i;
		this.subject = parcelable;
	}

	@Override
	public final void run() {
		// code plays a different role in each branch: the int given to dispatch, the notification
		// id, the typeface style, or the navigation event number.
		switch (this.kind) {
			case 0:
				LayoutNode layoutNode = (LayoutNode) this.subject;
				Intent intent = (Intent) this.argument;
				int i = this.code;
				layoutNode.dispatch(i, intent);
				return;
			case 1:
				((SystemForegroundService) this.argument).mNotificationManager.notify(this.code, (Notification) this.subject);
				return;
			case 2:
				((TextView) this.subject).setTypeface((Typeface) this.argument, this.code);
				return;
			default:
				int i3 = this.code;
				((NavigationHost) this.argument).callback.onNavigationEvent(i3, (Bundle) this.subject);
				return;
		}
	}
}
