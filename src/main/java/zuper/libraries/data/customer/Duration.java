/*
 * Holds a duration as boxed minutes, days and hours from JSON, where any part may be null, and
 * compares, hashes and parcels all three. Nothing converts between units, so 60 minutes and 1 hour
 * are not equal.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Duration implements Parcelable {
  /**
   * These fields are public and mutable, so changing a part after putting the instance in a
   * hash-based set or map changes its hash.
   */
  @Expose
  @SerializedName("minutes")
  public Integer minutes;

  @Expose
  @SerializedName("days")
  public Integer days;

  @Expose
  @SerializedName("hours")
  public Integer hours;

  public Integer getDays() {
    return days;
  }

  public Integer getHours() {
    return hours;
  }

  public Integer getMinutes() {
    return minutes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Objects.equals treats two null parts as equal, so two empty durations are equal, and
    // hashCode hashes the same three fields.
    Duration duration = (Duration) o;
    return Objects.equals(minutes, duration.minutes)
        && Objects.equals(days, duration.days)
        && Objects.equals(hours, duration.hours);
  }

  @Override
  public int hashCode() {
    return Objects.hash(minutes, days, hours);
  }

  public Duration() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue keeps each part's null state, and the Parcel constructor reads minutes, days and
    // hours back in this same order.
    dest.writeValue(this.minutes);
    dest.writeValue(this.days);
    dest.writeValue(this.hours);
  }

  protected Duration(Parcel in) {
    this.minutes = (Integer) in.readValue(Integer.class.getClassLoader());
    this.days = (Integer) in.readValue(Integer.class.getClassLoader());
    this.hours = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public static final Creator<Duration> CREATOR = new Creator<Duration>() {
    @Override
    public Duration createFromParcel(Parcel source) {
      return new Duration(source);
    }

    @Override
    public Duration[] newArray(int size) {
      return new Duration[size];
    }
  };
}
