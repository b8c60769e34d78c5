/*
 * Holds an ordered list of field definitions for model type T, plus a reader and a writer. The
 * reader builds a model or a key-value map from a form controller's fields. The writer moves data
 * between the controller and a consents object or a model. FormDefinitionBuilder collects fields
 * and copies them into a new definition on build.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class FormDefinition<T> {

    private final FieldReader<T> reader;
    private final ConsentFieldAccessor<T> writer;
    private final List<FieldDefinition<T>> fields;

    protected FormDefinition(FieldReader<T> reader, ConsentFieldAccessor<T> writer) {
        this.reader = reader;
        this.writer = writer;
        this.fields = new ArrayList<>();
    }

    protected void addField(FieldDefinition<T> field) {
        fields.add(field);
    }

    public List<FieldDefinition<T>> getFields() {
        // Returns the live list, so a caller's changes affect this definition.
        return fields;
    }

    public void saveConsents(FormController formController, UserConsentsRRO rro) {
        // Delegates to the writer's readConsents, which fills rro from the controller's fields.
        writer.readConsents(formController, rro);
    }

    public void saveModel(FormController formController, T model) {
        // Delegates to the writer's writeConsents with the controller and the model.
        writer.writeConsents(formController, model);
    }

    public T loadModel(FormController formController) {
        return reader.readValue(formController);
    }

    public HashMap<String, Object> loadModelMap(FormController formController) {
        return reader.readMap(formController);
    }

    public static class FormDefinitionBuilder<T> {

        private final FieldReader<T> reader;
        private final ConsentFieldAccessor<T> writer;
        private final List<FieldDefinition<T>> fields;

        public FormDefinitionBuilder(FieldReader<T> reader, ConsentFieldAccessor<T> writer) {
            this.reader = reader;
            this.writer = writer;
            this.fields = new ArrayList<>();
        }

        public FormDefinitionBuilder<T> addField(FieldDefinition<T> field) {
            fields.add(field);
            return this;
        }

        public FormDefinition<T> build() {
            // Copies the field references in order, so later builder additions or clear leave the
            // built definition unchanged.
            FormDefinition<T> result = new FormDefinition<T>(reader, writer);
            for (FieldDefinition<T> field : fields) {
                result.addField(field);
            }

            return result;
        }

        public void clear() {
            // Empties only the builder's list; definitions already built keep their fields.
            this.fields.clear();
        }

    }

}
