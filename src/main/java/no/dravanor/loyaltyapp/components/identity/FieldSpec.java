/*
 * Describes how a form input is presented: tag name, hint text or hint resource, input type and
 * visibility. FieldSpecBuilder collects these through chainable setters, checks them in build and
 * returns an immutable private implementation.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface FieldSpec {

    String getTagName();

    String getHint();

    int getHintResId();

    int getInputType();

    boolean isVisible();

    public static class FieldSpecBuilder {

        private int labelResId;
        private int hintResId;
        private int inputType;
        private String tagName;
        private String hint;
        private boolean visible;

        /**
         * Visible defaults to true; the ints start at 0 and the strings at null.
         */
        public FieldSpecBuilder() {
            this.visible = true;
        }

        public FieldSpec build() {
            // labelResId has no setter and stays 0, so build needs a non-null hint string and a
            // non-empty tag name; a hint resource id alone does not pass. Example: setHint("Name")
            // with no tag name throws IllegalArgumentException.
            if ((labelResId == 0 && hint == null) || (tagName == null || tagName.isEmpty())) {
                throw new IllegalArgumentException(FieldSpecBuilder.class.getSimpleName() + " hint and tagName must be set");
            }

            return new FieldSpecImpl(hintResId, labelResId, inputType, tagName, hint, visible);
        }

        public FieldSpecBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public FieldSpecBuilder setHintResId(int hintResId) {
            this.hintResId = hintResId;
            return this;
        }

        public FieldSpecBuilder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public FieldSpecBuilder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public FieldSpecBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;

        }

        /**
         * All fields are final and set once in the constructor.
         */
        private static class FieldSpecImpl implements FieldSpec {

            private final int hintResId;
            private final int inputType;
            private final String tagName;
            private final String hint;
            private final boolean visible;

            public FieldSpecImpl(int hintResId, int labelResId, int inputType, String tagName, String hint, boolean visible) {
                this.hintResId = hintResId;
                this.inputType = inputType;
                this.tagName = tagName;
                this.hint = hint;
                this.visible = visible;
            }

            @Override
            public String getTagName() {
                return tagName;
            }

            @Override
            public String getHint() {
                return hint;
            }

            @Override
            public int getHintResId() {
                return hintResId;
            }

            @Override
            public int getInputType() {
                return inputType;
            }

            @Override
            public boolean isVisible() {
                return visible;
            }

        }

    }
}
