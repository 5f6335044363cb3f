/*
 * A mutable holder for an employee's punch state: a status string, the punch-in moment, and break
 * and work durations as longs. The status is compared against PunchType's toString values, so it
 * must hold strings such as "CHECK_IN", not enum constant names.
 */
package zuper.libraries.data.config;

public final class PunchStatus {
    private String currentStatus;
    private long totalBreakTime;
    private long breakTime;
    private long punchInTime;
    private long totalWorkTime;

    public long getBreakTime() {
        return breakTime;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public long getPunchInTime() {
        return punchInTime;
    }

    public long getTotalBreakTime() {
        return totalBreakTime;
    }

    public long getTotalWorkTime() {
        return totalWorkTime;
    }

    /**
     * currentStatus must be set before this is called, since equals is called on it. Work counts
     * as ongoing both after check-in and after resuming, so "BREAK" makes both this method and
     * isPunchedOut return false.
     */
    public boolean isPunchedIn() {
        return this.currentStatus.equals(PunchType.PUNCHED_IN.toString())
                || this.currentStatus.equals(PunchType.RESUME_WORK.toString());
    }

    public boolean isPunchedOut() {
        return this.currentStatus.equals(PunchType.PUNCHED_OUT.toString());
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setPunchInTime(long punchInTime) {
        this.punchInTime = punchInTime;
    }

    public void setTotalBreakTime(long totalBreakTime) {
        this.totalBreakTime = totalBreakTime;
    }

    public void setTotalWorkTime(long totalWorkTime) {
        this.totalWorkTime = totalWorkTime;
    }

    /**
     * A multi-line dump for logging; the long fields are printed raw, with no unit conversion.
     */
    @Override
    public String toString() {
        return "CURRENT STATUS " + this.currentStatus + "\n" +
                "PUNCHED IN TIME - " + this.punchInTime + "\n" +
                "BREAK TIME -  " + this.breakTime + "\n" +
                "TOTAL WORK TIME -  " + this.totalWorkTime + "\n" +
                "TOTAL BREAK TIME -  " + this.totalBreakTime + "\n";
    }
}
