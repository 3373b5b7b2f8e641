/*
 * Gathers useradd options and, once login is set, registers itself in the parent builder as a
 * GentooUseradd whose toString renders the shell command later run for it. Unset options are left
 * out of the command.
 */
package br.com.solmerix.rio;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

class GentooPrepareBuilderUseraddPojo
    implements GentooPrepareBuilder.UseraddBuilder, GentooUseradd {

  private final GentooPrepareBuilderPojo pojo;

  /**
   * 1000 counts as the default: the --uid flag is written only when another value is set.
   */
  private int uid = 1000;

  private String home;

  private String gid;

  private List<String> groups;

  private String shell;

  private String login;

  public GentooPrepareBuilderUseraddPojo(GentooPrepareBuilderPojo pojo) {
    this.pojo = pojo;
  }

  @Override
  public GentooPrepareBuilderUseraddPojo uid(int uid) {
    this.uid = uid;
    return this;
  }

  @Override
  public GentooPrepareBuilder.UseraddBuilder home(String home) {
    this.home = home;
    return this;
  }

  @Override
  public GentooPrepareBuilder.UseraddBuilder gid(String gid) {
    this.gid = gid;
    return this;
  }

  @Override
  public GentooPrepareBuilder.UseraddBuilder groups(String... groups) {
    // An empty call still writes -G followed by an empty group list.
    this.groups = ImmutableList.copyOf(groups);
    return this;
  }

  @Override
  public GentooPrepareBuilder.UseraddBuilder shell(String shell) {
    this.shell = shell;
    return this;
  }

  /**
   * Ends the chain: the same object is added to the parent, so login must be the last call.
   */
  @Override
  public GentooPrepareBuilder.OptionalsBuilder login(String login) {
    this.login = login;
    pojo.addUseradd(this);
    return pojo;
  }

  /**
   * Example: uid 1001, home /home/x, groups wheel and audio, login x gives "useradd --uid 1001 -m
   * -d /home/x -G wheel,audio x"; with only a login, just "useradd x".
   */
  @Override
  public String toString() {
    List<String> parts = Lists.newArrayList();

    parts.add("useradd");

    if (uid != 1000) {
      parts.add("--uid");
      parts.add(Integer.toString(uid));
    }

    if (home != null) {
      parts.add("-m");
      parts.add("-d");
      parts.add(home);
    }

    if (gid != null) {
      parts.add("-g");
      parts.add(gid);
    }

    if (groups != null) {
      parts.add("-G");
      parts.add(Joiner.on(",").join(groups));
    }

    if (shell != null) {
      parts.add("-s");
      parts.add(shell);
    }

    parts.add(login);

    return Joiner.on(" ").join(parts);
  }
}
