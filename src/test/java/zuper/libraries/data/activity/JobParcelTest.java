/*
 * Parses a job with Gson, writes it to a Parcel, rewinds and reads a copy through Job.CREATOR. The
 * assertions check that nested customer, address and assignee data, derived address and name
 * strings, and scalar fields all come back from the copy.
 */
package zuper.libraries.data.activity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A job as Gson reads it from the server's keys reaches the next screen whole through its parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class JobParcelTest {

    @Test
    public void jobFromJsonSurvivesParcel() {
        // The JSON covers top-level scalars, a tag list, the creator, a customer with a nested
        // contact object, an address with coordinates and one assignee. id is a string while
        // work_order_number is a number.
        String json = "{\"job_uid\":\"J-1\",\"id\":\"101\",\"job_title\":\"Pump repair\",\"work_order_number\":42,"
                + "\"job_tags\":[\"urgent\",\"north\"],\"is_recurrence\":true,\"prefix\":\"WO\","
                + "\"receipt_uid\":\"R-7\",\"receipt_url\":\"https://example.com/receipts/R-7.pdf\","
                + "\"created_by\":{\"user_uid\":\"U-9\",\"first_name\":\"Ann\",\"last_name\":\"Lee\"},"
                + "\"customer\":{\"customer_uid\":\"C-1\",\"customer_first_name\":\"Bob\",\"customer_last_name\":\"Stone\","
                + "\"customer_email\":\"bob@example.com\",\"customer_contact_no\":{\"mobile\":\"555-0101\"}},"
                + "\"customer_address\":{\"street\":\"1 Main St\",\"city\":\"Springfield\",\"zip_code\":\"12345\",\"geo_cordinates\":[12.5,77.25]},"
                + "\"assigned_to\":[{\"user\":{\"user_uid\":\"U-2\",\"first_name\":\"Cara\",\"work_phone_number\":\"555-0202\"},\"acceptance_status\":\"ACCEPTED\"}]}";
        Job job = new Gson().fromJson(json, Job.class);

        Parcel parcel = Parcel.obtain();
        job.writeToParcel(parcel, 0);
        // setDataPosition(0) rewinds the parcel so createFromParcel reads from the start instead
        // of past the written data.
        parcel.setDataPosition(0);
        Job copy = Job.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("J-1", copy.getJobUid());
        // The JSON number 42 comes back as an Integer.
        assertEquals(Integer.valueOf(42), copy.getWorkOrderNumber());
        assertEquals(Arrays.asList("urgent", "north"), copy.getTags());
        // The formatted address joins street, city and zip code with ", " in that order.
        assertEquals("1 Main St, Springfield, 12345", copy.getFormattedAddress());
        assertEquals(Arrays.asList(12.5, 77.25), copy.getAddress().getGeoCordinates());
        // The full name joins the customer's first and last names with a space. The phone comes
        // from the mobile entry of customer_contact_no.
        assertEquals("Bob Stone", copy.getCustomerFullName());
        assertEquals("555-0101", copy.getCustomerPhone());
        assertEquals("bob@example.com", copy.getCustomerEmail());
        // The assignee's phone is read from work_phone_number on the nested user.
        assertEquals("555-0202", copy.getAssignees().get(0).getUser().getPhone());
        assertEquals("ACCEPTED", copy.getAssignees().get(0).getAcceptanceStatus());
        assertEquals("WO", copy.getPrefix());
        assertEquals(true, copy.isRecurrence());
        assertEquals("R-7", copy.getReceiptUid());
        assertEquals("https://example.com/receipts/R-7.pdf", copy.getReceiptUrl());
    }
}
