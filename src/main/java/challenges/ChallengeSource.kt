package challenges

/** Makes a challenge on the device when the backend gives none: (value, base the value was made from). */
interface ChallengeSource {
    fun generateChallenge(context: String, input: String, sample: String): Pair<String, String>
}
