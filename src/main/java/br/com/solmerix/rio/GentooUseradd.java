/*
 * Empty marker type; GentooPrepareCommandUseradd runs each instance's toString() as a chroot
 * command line.
 */
package br.com.solmerix.rio;

interface GentooUseradd {

}
