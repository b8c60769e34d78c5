/*
 * Fluent builder whose setters return the builder, ending in build() producing a FieldDefinition.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface FieldBuilder<T> {
  FieldBuilder<T> setRequired(boolean required);

  FieldBuilder<T> setEnabled(boolean enabled);

  FieldBuilder<T> setMaxLength(int maxLength);

  FieldDefinition<T> build();
}
