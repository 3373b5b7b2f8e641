/*
 * Runs one action inside a fixed logging frame. When shouldExecute accepts the options, a Messages
 * object is built and configureMessages may adjust it. The header and description are then logged,
 * execute0 does the work, and a blank line closes the block. Messages is an inner class, so its
 * default command name comes from the concrete action's class.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.main.RioRaw;

public abstract class AbstractRioAction<O> {
  
  protected class Messages {
    
    protected final O options;

    private String commandName;

    private String actionName;

    private String actionDescription;

    /**
     * The command name defaults to the concrete subclass's simple name and both action fields
     * default to "-", so an unconfigured action named MyAction logs "--- MyAction:- ---".
     */
    private Messages(O options) {
      this.commandName = AbstractRioAction.this.getClass().getSimpleName();
      this.actionName = "-";
      this.actionDescription = "-";
      this.options = options; 
    }

    public O getOptions() {
      return options;
    }

    public final void actionName() {
      String msg = String.format("%s:%s", commandName, actionName);
      RioRaw.INSTANCE.info("--- %s ---", msg);
    }

    public final void actionDescription() {
      RioRaw.INSTANCE.info(actionDescription);
    }

    public final void blankLine() {
      RioRaw.INSTANCE.info("");
    }

    public Messages commandName(String commandName) {
      this.commandName = commandName;
      return this;
    }

    public Messages actionName(String actionName) {
      this.actionName = actionName;
      return this;
    }

    public Messages actionDescription(String actionDescription) {
      this.actionDescription = actionDescription;
      return this;
    }

    /**
     * The description is formatted here, once, with String.format, so a bad pattern throws while
     * the messages are being configured.
     */
    public Messages actionDescription(String format, Object...args) {
      this.actionDescription = String.format(format, args);
      return this;
    }

  }

  /**
   * A skipped action logs nothing; if execute0 throws, the closing blank line is not logged.
   */
  public final void execute(O options) {
    if (shouldExecute(options)) {
      Messages messages = new Messages(options);
      messages = configureMessages(messages);
      messages.actionName();
      messages.actionDescription();
      execute0(options);
      messages.blankLine();
    }
  }

  protected abstract boolean shouldExecute(O options);

  protected abstract void execute0(O options);

  /**
   * The returned object is the one used, not the argument, so an override may return a different
   * Messages or chain the setters.
   */
  protected Messages configureMessages(Messages messages) {
    return messages;
  }

}
