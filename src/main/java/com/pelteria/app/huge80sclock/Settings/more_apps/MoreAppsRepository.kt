/*
 * Declares an empty repository class with no members.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps

class MoreAppsRepository {
}
