// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (ironSource mediation SDK). The app
// never starts a load here, so no error is ever made.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private IronSourceError() {
    }
}
