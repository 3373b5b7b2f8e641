/*
 * JCommander options holding the positional arguments for "workstation add". writeIfPossible
 * builds a Workstation from them, appends it to the stored list and writes the list back.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.Etcs;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.util.List;

@Parameters
class WorkstationAddOptions {

  @Parameter
  List<String> params;

  WorkstationAddOptions() {
  }

  public void writeIfPossible(Etcs etcs) {
    // For example, "workstation add ws1 <ip>" yields name ws1; one or three arguments write
    // nothing.
    if (params != null && params.size() == 2) {
      Workstation workstation = new Workstation(this);
      Workstations workstations = etcs.read(Workstations.class);
      workstations = workstations.add(workstation);
      etcs.write(workstations);
    }
  }

}
