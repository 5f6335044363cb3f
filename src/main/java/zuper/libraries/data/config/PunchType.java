/*
 * Punch actions, each carrying the string that toString returns, so PUNCHED_IN prints "CHECK_IN"
 * while name() and valueOf still use "PUNCHED_IN".
 */
package zuper.libraries.data.config;

public enum PunchType {
    PUNCHED_IN ("CHECK_IN"),
    PUNCHED_OUT("CHECK_OUT"),
    TAKE_BREAK("BREAK"),
    RESUME_WORK("RESUME_WORK");

    private String typeInString;

    PunchType(String type) {
        this.typeInString = type;
    }

    @Override
    public String toString() {
        return this.typeInString;
    }
}
