/*
 * Chained kernel steps. Each step returns a KernelDsl for the next step, until endKernel closes
 * the chain.
 */
package br.com.solmerix.rio.os;

public interface KernelDsl {

  KernelDsl make();

  KernelDsl makeModulesInstall();

  KernelDsl makeOlddefconfig();

  void endKernel();

}
