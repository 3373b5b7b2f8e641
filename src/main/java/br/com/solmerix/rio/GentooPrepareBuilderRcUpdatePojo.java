/*
 * Builds rc-update entries for the parent builder: add(service) names a service and toDefault()
 * records it in the "default" runlevel, returning here so more services can be chained until
 * done() hands back the parent.
 */
package br.com.solmerix.rio;

class GentooPrepareBuilderRcUpdatePojo implements GentooPrepareBuilder.RcUpdateBuilder {

  private final GentooPrepareBuilderPojo pojo;

  public GentooPrepareBuilderRcUpdatePojo(GentooPrepareBuilderPojo pojo) {
    this.pojo = pojo;
  }

  @Override
  public GentooPrepareBuilder.RcUpdateBuilder.Add add(String service) {
    return new AddPojo(service);
  }

  @Override
  public GentooPrepareBuilder.OptionalsBuilder done() {
    return pojo;
  }

  private class AddPojo implements GentooPrepareBuilder.RcUpdateBuilder.Add {

    private final String service;

    public AddPojo(String service) {
      this.service = service;
    }

    /**
     * Nothing is recorded until this call, so add(service) without toDefault() leaves the list
     * unchanged.
     */
    @Override
    public GentooPrepareBuilder.RcUpdateBuilder toDefault() {
      pojo.addRcUpdate(GentooRcUpdate.add(service, "default"));
      return GentooPrepareBuilderRcUpdatePojo.this;
    }

  }

}
