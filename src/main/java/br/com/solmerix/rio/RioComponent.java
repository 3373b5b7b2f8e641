package br.com.solmerix.rio;

/**
 * Marks the components a Rio script reaches, by name or by a method without receiver.
 */
public interface RioComponent {}
