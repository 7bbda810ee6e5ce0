package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderGsonBean {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private boolean IsRequiredAddress;
        private String FullName;
        private String Phone;
        private String Address;
        private double Total;
        private double Benefit;
        private double ExpressFee;
        private int Integral;
        private IntegralDeductionBean IntegralDeduction;
        private List<ShoppingsBean> Shoppings;
        private List<UserCouponsBean> UserCoupons;
        private List<ChangeProductBean> ChangeProduct;

        public boolean isRequiredAddress() {
            return IsRequiredAddress;
        }

        public void setRequiredAddress(boolean isRequiredAddress) {
            IsRequiredAddress = isRequiredAddress;
        }

        public String getFullName() {
            return FullName;
        }

        public String getPhone() {
            return Phone;
        }

        public String getAddress() {
            return Address;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public double getBenefit() {
            return Benefit;
        }

        public void setBenefit(double benefit) {
            Benefit = benefit;
        }

        public double getExpressFee() {
            return ExpressFee;
        }

        public void setExpressFee(double expressFee) {
            ExpressFee = expressFee;
        }

        public int getIntegral() {
            return Integral;
        }

        public IntegralDeductionBean getIntegralDeduction() {
            return IntegralDeduction;
        }

        public List<ShoppingsBean> getShoppings() {
            return Shoppings;
        }

        public void setShoppings(List<ShoppingsBean> shoppings) {
            Shoppings = shoppings;
        }

        public List<UserCouponsBean> getUserCoupons() {
            return UserCoupons;
        }

        public List<ChangeProductBean> getChangeProduct() {
            return ChangeProduct;
        }

        public static class IntegralDeductionBean {

            private int Id;
            private int Integral;
            private double Money;

            public int getId() {
                return Id;
            }

            public int getIntegral() {
                return Integral;
            }

            public double getMoney() {
                return Money;
            }
        }

        public static class ShoppingsBean {

            private String Name;
            private String ParentName;
            private String Category;
            private String ProduceColumn;
            private String Pic;
            private double Price;
            private int Number;

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getParentName() {
                return ParentName;
            }

            public String getCategory() {
                return Category;
            }

            public String getProduceColumn() {
                return ProduceColumn;
            }

            public void setProduceColumn(String produceColumn) {
                ProduceColumn = produceColumn;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int number) {
                Number = number;
            }
        }

        public static class UserCouponsBean implements Serializable {

            private int Id;
            private String Title;
            private String TypeTxt;
            private String ValidityPeriod;
            private String Tip;
            private double Amount;
            private boolean State;
            private boolean IsChecked;

            public int getId() {
                return Id;
            }

            public String getTitle() {
                return Title;
            }

            public String getTypeTxt() {
                return TypeTxt;
            }

            public String getValidityPeriod() {
                return ValidityPeriod;
            }

            public String getTip() {
                return Tip;
            }

            public double getAmount() {
                return Amount;
            }

            public boolean isState() {
                return State;
            }

            public boolean isChecked() {
                return IsChecked;
            }

            public void setChecked(boolean isChecked) {
                IsChecked = isChecked;
            }
        }

        public static class ChangeProductBean {

            private String Id;
            private String Name;
            private String Type;
            private String Pic;
            private double Price;
            private double OriginalPrice;
            private double Discount;
            /**
             * Set on the client when the product is ticked.
             */
            private boolean select;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getType() {
                return Type;
            }

            public String getPic() {
                return Pic;
            }

            public double getPrice() {
                return Price;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public double getDiscount() {
                return Discount;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
