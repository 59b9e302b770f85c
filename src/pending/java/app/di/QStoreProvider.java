/*
 * Implements SessionRepository and keeps the SwitchingProvider it is constructed with as its only
 * field.
 */
package app.di;

import app.session.SessionRepository;

public final class QStoreProvider implements SessionRepository {

    public final SwitchingProvider switchingProvider;

    public QStoreProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
