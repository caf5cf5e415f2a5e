// Stand-in for the WINDEV Mobile runtime: a background gradient.
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade {
}
