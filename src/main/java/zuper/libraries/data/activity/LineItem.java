/*
 * Holds one product line on a job, as Gson parses it from JSON, with its name, image, description,
 * type, quantity, price and currency, plus the nested product detail. The object can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * ten fields in the same order, so both must change together.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineItem implements Parcelable{
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;

    @Expose
    @SerializedName("product_image")
    private String productImage;
    /**
     * Quantity and price are boxed Doubles, so a missing JSON value stays null instead of 0.0.
     * Callers that unbox them must check for null first.
     */
    @Expose
    @SerializedName("quantity")
    private Double quantity ;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("product_uid")
    private String productUid ;
    @Expose
    @SerializedName("product_description")
    private String productDescription ;
    @Expose
    @SerializedName("price")
    private Double price ;
    /**
     * The nested detail is written with writeParcelable and read with JobProductDetail's class
     * loader, so JobProductDetail has to be Parcelable.
     */
    @SerializedName("product")
    private JobProductDetail product ;
    @Expose
    @SerializedName("product_type")
    private String productType;

    public String getCurrency() {
        return currency;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public JobProductDetail getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUid() {
        return productUid;
    }

    public Double getQuantity() {
        return quantity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productImage);
        // writeValue writes a type tag first, so a null quantity or price survives the round trip.
        // writeDouble could not carry null.
        dest.writeValue(this.quantity);
        dest.writeString(this.currency);
        dest.writeString(this.productUid);
        dest.writeString(this.productDescription);
        dest.writeValue(this.price);
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.productType);
    }

    public LineItem() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. The Double casts are safe
     * because writeValue stored the values as Doubles.
     */
    protected LineItem(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productImage = in.readString();
        this.quantity = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.productUid = in.readString();
        this.productDescription = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.product = in.readParcelable(JobProductDetail.class.getClassLoader());
        this.productType = in.readString();
    }

    public static final Creator<LineItem> CREATOR = new Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel source) {
            return new LineItem(source);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
}
