/*
 * Declares an empty class under a backticked name, with no members.
 */
package com.rentetia.core.domain.model

class `FirebaseAppConfig$$ExternalSyntheticBackport0`
