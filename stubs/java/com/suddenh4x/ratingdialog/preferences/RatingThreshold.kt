// Stand-in for awesome-app-rating's RatingThreshold: the star rating the app sets as its threshold.
package com.suddenh4x.ratingdialog.preferences

enum class RatingThreshold {
    /**
     * The library has more thresholds; only FIVE exists here.
     */
    FIVE,
}
