package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

/**
 * Packages the prepared Eclipse and uploads it to the mirror; with no step flag both steps run.
 */
class KdoEclipseMirror implements KdoEclipseMirrorCommand {

  private final KdoEclipseMirrorPackage _package;
  private final KdoEclipseMirrorUpload upload;

  @Inject
  public KdoEclipseMirror(KdoEclipseMirrorPackage _package, KdoEclipseMirrorUpload upload) {
    this._package = _package;
    this.upload = upload;
  }

  @Override
  public void execute(Args args) {
    KdoEclipseMirrorOptions options = new KdoEclipseMirrorOptions();

    args.parse(options);

    options.all();

    _package.execute(options);
    upload.execute(options);
  }

}
