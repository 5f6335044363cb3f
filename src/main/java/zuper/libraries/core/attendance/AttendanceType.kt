/*
 * Lists the attendance actions and maps their exact names back to values, returning null for
 * anything else.
 */
package zuper.libraries.core.attendance

enum class AttendanceType {
    PUNCH_IN, PUNCH_OUT, TAKE_BREAK, RESUME_WORK, FACE_AUTH, BOTH;

    companion object {

        /**
         * Matching is exact and case-sensitive against each constant's name, so "punch_in" yields
         * null.
         */
        fun parse(type: String): AttendanceType? {
            return when (type) {
                PUNCH_IN.name -> PUNCH_IN
                PUNCH_OUT.name -> PUNCH_OUT
                TAKE_BREAK.name -> TAKE_BREAK
                BOTH.name -> BOTH
                RESUME_WORK.name -> RESUME_WORK
                FACE_AUTH.name -> FACE_AUTH
                else -> null
            }
        }
    }

}
