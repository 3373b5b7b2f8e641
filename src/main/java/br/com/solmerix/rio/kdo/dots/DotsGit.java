/*
 * Renders the .gitconfig template under /kdo/dots/git with the user record read from the etc
 * store, and writes the result into the user's home directory.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.User;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;
import br.com.solmerix.way.etc.WayEtc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;

class DotsGit extends AbstractDots {

  private final Etcs etcs;

  @Inject
  public DotsGit(KdoDirs dirs, Etcs etcs) {
    super(dirs);
    this.etcs = etcs;
  }

  @Override
  protected boolean shouldExecute(DotsOptions options) {
    // True only for the --git flag, or when no flag was given and all() selected every target.
    return options.git;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
      .actionName("git")
      .actionDescription("Applying objectos settings to your .gitconfig file.");
  }

  @Override
  protected void execute0(DotsOptions options) {
    User user = etcs.read(User.class);
    // Templates see the user record under the key "user", so the template and this key must agree.
    ImmutableMap<String, Object> map = ImmutableMap.<String, Object>of("user", user);

    Directory userHome = dirs.userHome();

    WayEtc.resourcesAt("/kdo/dots/git")
      .add(".gitconfig")
      .evalWith(map)
      .copyTo(userHome);
  }

}
