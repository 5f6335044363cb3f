/*
 * Describes one session as a mutable bean. It holds text fields for display, enabled and active
 * flags, an integer code and priority, and start, end and duration times as longs. No field is
 * derived from another, so callers must set the times consistently themselves: for example, start
 * 1000 and end 4000 go with duration 3000 in the same unit.
 */
package zuper.libraries.data_room.tracking.records;

public class SessionInfo {
    private int code;
    private String title;
    private String note;
    private String label;
    private String summary;
    private String detail;
    /**
     * The enabled and active flags are independent; both default to false, and neither setter
     * touches the other.
     */
    private boolean enabled;
    private boolean active;
    /**
     * No ordering rule is coded here, so callers decide whether a higher priority comes first.
     */
    private int priority;
    private long endTime;
    private long startTime;
    /**
     * Not recomputed when setStartTime or setEndTime runs.
     */
    private long duration;

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public int getCode() {
        return code;
    }

    public int getPriority() {
        return priority;
    }

    public String getNote() {
        return note;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
