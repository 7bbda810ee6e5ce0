package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("Product")
        private List<ProductDTO> product;
        @SerializedName("Modular")
        private List<ModularDTO> modular;

        public List<ProductDTO> getProduct() {
            return product;
        }

        public List<ModularDTO> getModular() {
            return modular;
        }

        public static class ProductDTO {

            @SerializedName("Id")
            private String id;
            @SerializedName("Discount")
            private String discount;
            @SerializedName("Quantity")
            private int quantity;
            @SerializedName("Price")
            private String price;
            @SerializedName("OriginalPrice")
            private String originalPrice;

            public String getId() {
                return id;
            }

            public String getDiscount() {
                return discount;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }

        public static class ModularDTO {

            @SerializedName("Pic")
            private String pic;
            @SerializedName("Label")
            private String label;

            public String getPic() {
                return pic;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
