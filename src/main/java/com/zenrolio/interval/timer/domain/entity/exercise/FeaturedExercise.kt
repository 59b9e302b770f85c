/*
 * Lists the built-in exercises, each tied to a YouTube video id. Break alone holds null, so any
 * reader of youtubeVideoId must handle a missing video.
 */
package com.zenrolio.interval.timer.domain.entity.exercise

import androidx.annotation.Keep

@Keep
enum class FeaturedExercise(val youtubeVideoId: String?) {
    DeadBug("ozlmVocjtcw"),
    VCrunch("-fbwFsRcH5o"),
    Crunches("BfkVua4xLpE"),
    FlutterKicks("DXQYMKtB1qE"),
    ReverseCrunchesLegRaised("Z_YeGFwxOko"),
    Cobras("yCvhg0EtudQ"),
    KneePushUps("Z-6e9bkjsww"),
    Superman("fwJUMzHWjqc"),
    TricepDips("7qn3Iy15JEA"),
    /**
     * Each left and right pair here and at the end shares a single video id.
     */
    DonkeyKicksRight("CvKOEW8ZX30"),
    DonkeyKicksLeft("CvKOEW8ZX30"),
    BirdDog("RJi-QuhWG-k"),
    Squats("PiEtHBWixhk"),
    MountainClimber("c4oXHyWlFEc"),
    Break(null),
    HighStepping("bD9afjFQu9M"),
    ReverseCrunches("LZrt1yW2w5s"),
    PlankLegUp("dLAHhjiLiYw"),
    GluteKickbackRight("-ruJdstnd2U"),
    GluteKickbackLeft("-ruJdstnd2U");
}
