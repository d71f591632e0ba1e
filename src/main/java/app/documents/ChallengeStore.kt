package app.documents

import app.holder.MethodResultHolder

/** The image-integrity challenge in use; an empty value means none is cached. */
open class ChallengeStore : MethodResultHolder() {
    var challenge: Challenge?
        get() = value as Challenge?
        set(challenge) {
            value = challenge
        }

    fun current(): Challenge = challenge ?: Challenge("", 0, null)
}
