/*
 * Turns the fluent builder chain into a Script, handing the builder itself to the Script
 * constructor.
 */
package br.com.solmerix.rio.os;

public class ScriptBuilder extends AbstractBuilder<ScriptBuilder> {

    @Override
    public Script build() {
        return new Script(this);
    }

    @Override
    ScriptBuilder self() {
        return this;
    }

}
