/*
 * Holds a request body made of an image string and a Configure object of options. Configure is a
 * non-static inner class, so an instance must be created through an existing OcrSubJson, as
 * outer.new Configure(), before it is passed to setConfigure. The option fields use snake case
 * with no annotations, so a reflective JSON serializer writes them as keys exactly as spelled.
 */
package com.belraren.bean.tikubean;

public class OcrSubJson {

    private Configure configure;
    private String image;

    public Configure getConfigure() {
        return configure;
    }

    public String getImage() {
        return image;
    }

    public void setConfigure(Configure configure) {
        this.configure = configure;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public class Configure {
        /**
         * Defaults when only the constructor runs: min_size 0, language sx, output_prob true, and
         * the three booleans on the next line false.
         */
        private int min_size;
        private String language = "sx";
        private boolean output_keypoints, skip_detection, without_predicting_direction;
        private boolean output_prob = true;

        public String getLanguage() {
            return language;
        }

        public int getMin_size() {
            return min_size;
        }

        public boolean isOutput_keypoints() {
            return output_keypoints;
        }

        public boolean isOutput_prob() {
            return output_prob;
        }

        public boolean isSkip_detection() {
            return skip_detection;
        }

        public boolean isWithout_predicting_direction() {
            return without_predicting_direction;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMin_size(int min_size) {
            this.min_size = min_size;
        }

        public void setOutput_keypoints(boolean output_keypoints) {
            this.output_keypoints = output_keypoints;
        }

        public void setOutput_prob(boolean output_prob) {
            this.output_prob = output_prob;
        }

        public void setSkip_detection(boolean skip_detection) {
            this.skip_detection = skip_detection;
        }

        public void setWithout_predicting_direction(boolean without_predicting_direction) {
            this.without_predicting_direction = without_predicting_direction;
        }
    }
}
