/*
 * Holds a move source until to(dest) creates a GentooMove, records it on the owning prepare
 * builder and returns that builder so the chain continues.
 */
package br.com.solmerix.rio;

class GentooPrepareBuilderMovePojo implements GentooPrepareBuilder.MoveBuilder {

  private final GentooPrepareBuilderPojo pojo;
  private final String source;

  public GentooPrepareBuilderMovePojo(GentooPrepareBuilderPojo pojo, String source) {
    this.pojo = pojo;
    this.source = source;
  }

  @Override
  public GentooPrepareBuilder.OptionalsBuilder to(String dest) {
    // The dest must contain a '/', because GentooMove splits it at the last slash when it renders
    // the command.
    GentooMove move = new GentooMove(source, dest);
    pojo.addMove(move);
    return pojo;
  }

}
