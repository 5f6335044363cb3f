/*
 * Generic response envelope: type reports the outcome, and message and the paging counts come
 * alongside. Gson fills data according to the type argument T it is given or that a subclass
 * fixes, as CustomerResponse does with String.
 */
package zuper.libraries.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @Expose
    @SerializedName(value = "type")
    private String type;

    @Expose
    @SerializedName(value = "data")
    private T data = null;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "total_records")
    private Integer totalRecords;

    @Expose
    @SerializedName(value = "current_page")
    private Integer currentPage;

    @Expose
    @SerializedName(value = "total_pages")
    private Integer totalPages;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    /**
     * Lowers type before comparing, so "SUCCESS" and "Success" both count as success; any other
     * value gives false.
     */
    public boolean isSuccess() {
        return type.toLowerCase().equals("success");
    }
}
