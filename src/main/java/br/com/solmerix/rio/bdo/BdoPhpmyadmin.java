/*
 * Writes the phpMyAdmin configuration for a set of database instances: the config template under
 * /bdo/phpmyadmin is evaluated with the BdoInstances as its model and copied into the target
 * directory.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.way.base.io.Directory;

class BdoPhpmyadmin extends AbstractRioCommand<BdoPhpmyadminOptions> implements
    BdoPhpmyadminCommand {

  @Override
  protected String getCommandName() {
    return "bdo phpmyadmin";
  }

  @Override
  protected BdoPhpmyadminOptions newOptions() {
    return new BdoPhpmyadminOptions();
  }

  @Override
  public void configure(BdoInstances bdos, Directory target) {
    resourcesAt("/bdo/phpmyadmin")
        .add("var/www/localhost/htdocs/phpmyadmin/config.inc.php")
        .evalWith(bdos)
        .copyTo(target);
  }

  @Override
  protected void executeCommand(BdoPhpmyadminOptions options) {
  }

}
