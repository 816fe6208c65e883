/*
 * Applies one fixed, branch-free run of bitwise logic to the register fields of a shared
 * CipherState and leaves the results in that same object. RoundFunction keeps the state reference
 * given to its constructor, and each call to process reads and overwrites those fields in place;
 * the byte arrays passed to process play no part. Every step assigns one register the AND, OR, XOR
 * or AND-with-complement of two registers, with no shifts, arithmetic or branches, so each bit
 * position is computed only from the same bit position of its inputs. Many registers are
 * overwritten and reread as temporaries, so the order of the steps decides which value each read
 * sees, and a second call starts from whatever the first call left behind. Nothing in the method
 * synchronizes.
 */
package unnamed;

/**
 * Holds no data of its own beyond the CipherState reference; every value process produces is
 * written back into that object, so callers see the results by reading the CipherState, not the
 * output array.
 */
final class RoundFunction implements BlockTransform
{
  /**
   * The constructor stores the caller's object itself, so writes made by process are seen by
   * anyone holding the same CipherState, and two RoundFunction instances built on one state update
   * the same registers.
   */
  private CipherState state;

  /**
   * Stores dat as given, with no null check; a null only shows up when process first dereferences
   * state, which throws NullPointerException before any register has changed.
   */
  RoundFunction(CipherState dat)
  {
    state = dat;
  }

  // Mixes the shared state registers with a fixed sequence of bitwise steps;
  // the two byte arrays are not read or written.
  @Override
  public final void process(byte[] input, byte[] output)
  {
    // D & ~T keeps the bits set in D and clear in T: with D=1100 and T=1010 the result is 0100.
    // regbo only carries this into the XOR that updates regbT and is then reused for a new value.
    state.regbo = state.regD & ~state.regT;

    // regbT is read here before anything in this call has written it, so it starts from whatever
    // CipherState held on entry; because this is an XOR fold, applying the same bits twice would
    // cancel them.
    state.regbT = state.regbo ^ state.regbT;

    state.regbo = state.regab | state.regT;

    state.regbo = state.regaZ ^ state.regbo;

    // T ^ D is kept in regaK because it is read again into regbL, into regaz and, much later, when
    // regaK is ORed with regL; regaK is not rewritten before those reads.
    state.regaK = state.regT ^ state.regD;

    state.regbL = state.regaK ^ state.regab;

    state.regaz = state.regaK & ~state.regab;

    state.regbJ = state.regT & state.regD;

    state.regbK = state.regbJ & ~state.regab;

    // Together with the previous step this yields regbJ & regab, since x ^ (x & ~y) equals x & y:
    // with regbJ=1100 and regab=1010 the AND-NOT gives 0100 and the XOR gives 1000.
    state.regbK = state.regbJ ^ state.regbK;

    // regab | regbJ is formed twice, once folded with regaZ into regcd and once kept bare in
    // regbi; the two registers take different paths in later steps, so each needs its own copy.
    state.regcd = state.regab | state.regbJ;

    state.regcd = state.regaZ ^ state.regcd;

    state.regbi = state.regab | state.regbJ;

    state.regba = state.regD & ~state.regbJ;

    state.regap = state.regab | state.regba;

    state.regap = state.regaZ ^ state.regap;

    // The term regbJ & ~regab is recomputed for regci and again for regbz, then XORed with regT
    // and regD respectively; both results are read again only after regL has been updated.
    state.regci = state.regbJ & ~state.regab;

    state.regci = state.regT ^ state.regci;

    state.regbz = state.regbJ & ~state.regab;

    state.regbz = state.regD ^ state.regbz;

    // regaE, regau, regaW and regI are read here before this call writes them, so these steps mix
    // in values left from before the call; regI in particular is used in its entry form and is
    // replaced later by an XOR with regaS.
    state.regaE = state.regaE & ~state.regI;

    state.regaE = state.regaV ^ state.regaE;

    state.regau = state.regI | state.regau;

    state.regau = state.regaW ^ state.regau;

    // Y & ~au keeps the bits of regY where the folded value is clear: for Y=1111 and au=0110 it
    // gives 1001, which is XORed with regaE and then into regh.
    state.regau = state.regY & ~state.regau;

    state.regau = state.regaE ^ state.regau;

    // regh is updated by XOR here and again near the end of the method; every step that reads regh
    // in between sees this first update.
    state.regh = state.regau ^ state.regh;

    state.regau = state.regA & state.regI;

    state.regau = state.regc ^ state.regau;

    // A chain of XOR folds: the same term from regA, regI and regc goes into regbD, the new regbD
    // into regav, regav into regaH and regaH into regz, so flipping a bit of that term flips the
    // same bit of all four registers, given their entry values.
    state.regbD = state.regau ^ state.regbD;

    state.regav = state.regbD ^ state.regav;

    state.regaH = state.regav ^ state.regaH;

    // regz changes here, and many later steps read regz in this updated form, so moving this fold
    // would change much of what follows.
    state.regz = state.regaH ^ state.regz;

    state.regaH = state.regr & ~state.regz;

    state.regav = state.regz | state.regr;

    // regav and regbD both start as z | r; the XOR with regr then turns regbD into z & ~r: for
    // z=1010 and r=1100, z|r is 1110 and 1110 ^ 1100 is 0010, which equals 1010 & 0011.
    state.regbD = state.regz | state.regr;

    state.regbD = state.regr ^ state.regbD;

    // This step and the next keep the bits of regH that lie outside z & ~r and outside regj: with
    // H=1111, z & ~r=0010 and j=0001 the result is 1100.
    state.regbD = state.regH & ~state.regbD;

    state.regbD = state.regbD & ~state.regj;

    state.regbc = state.regz | state.regbc;

    // regbn is trimmed by regI in place and folded with regbZ, then pushed by XOR into regbC and
    // from there into regaf; many later steps read regaf in this updated form until it is folded
    // again near the end.
    state.regbn = state.regbn & ~state.regI;

    state.regbn = state.regbZ ^ state.regbn;

    state.regbC = state.regbn ^ state.regbC;

    state.regaf = state.regbC ^ state.regaf;

    // Once regbC has been folded into regaf it is reused, and from here on it holds regaf & regP.
    state.regbC = state.regaf & state.regP;

    state.regbR = state.regbC ^ state.regbR;

    state.regbR = state.regbR | state.regd;

    state.regbR = state.regaf ^ state.regbR;

    state.regbn = state.regH & state.regbC;

    // The two steps give regbC & ~regH, since x ^ (x & y) equals x & ~y: with regbC=1100 and
    // regH=1010, H & bC is 1000 and 1100 ^ 1000 is 0100.
    state.regbn = state.regbC ^ state.regbn;

    state.regaY = state.regbn ^ state.regaY;

    state.regaY = state.regz | state.regaY;

    state.regbn = state.regP & ~state.regbC;

    // regbZ and regau receive the same value, H & ~bn; regbZ is next XORed with regao while regau
    // is first narrowed by regd, so the two copies feed different results.
    state.regbZ = state.regH & ~state.regbn;

    state.regau = state.regH & ~state.regbn;

    state.regau = state.regd & ~state.regau;

    state.regaE = state.regbn ^ state.regH;

    // With the next step this gives regH & regP & ~regaf, which is read by regaV and later folded
    // into regbu before regz trims it.
    state.regaW = state.regP & ~state.regaf;

    state.regaW = state.regH & state.regaW;

    state.regaV = state.regd & ~state.regaW;

    state.regbp = state.regaf ^ state.regbp;

    state.regaw = state.regbp | state.regd;

    state.regaw = state.regz | state.regaw;

    // With the two ORs before it, this XOR leaves (z | d) & ~bp, since x ^ (x | y) equals y & ~x:
    // for bp=0110 and z | d=0011, bp|z|d is 0111 and 0111 ^ 0110 is 0001.
    state.regaw = state.regbp ^ state.regaw;

    // Because regX is ORed in last, every bit set in regX is set in regaw at this point, whatever
    // the other inputs were.
    state.regaw = state.regX | state.regaw;

    // regbp is reused after its fold into regaw and now holds regH & regaf, which regae and the
    // regaD chain read.
    state.regbp = state.regH & state.regaf;

    state.regae = state.regbp & ~state.regd;

    state.regbu = state.regaf & ~state.regP;

    state.regbY = state.regbu ^ state.regbY;

    state.regbu = state.regd & state.regbY;

    state.regbu = state.regz | state.regbu;

    // af | P is used three times: XORed into regao, whose value then passes through regau into
    // regaY, into regaV, and later into the regbu chain; regbI is not reassigned between those
    // reads.
    state.regbI = state.regaf | state.regP;

    state.regao = state.regbI ^ state.regao;

    state.regau = state.regao ^ state.regau;

    state.regaY = state.regau ^ state.regaY;

    state.regaV = state.regbI ^ state.regaV;

    state.regaV = state.regaV & ~state.regz;

    state.regau = state.regd & ~state.regaf;

    // regao has already passed its earlier value on, so it is reassigned to af ^ P, which feeds
    // regaD, regbN, regbZ, regbO and the H & ~ao step in the regbu chain.
    state.regao = state.regaf ^ state.regP;

    state.regaD = state.regH & state.regao;

    state.regaD = state.regbn ^ state.regaD;

    state.regaD = state.regd & ~state.regaD;

    state.regaD = state.regbp ^ state.regaD;

    state.regaD = state.regaD & ~state.regz;

    state.regaD = state.regae ^ state.regaD;

    state.regaD = state.regX | state.regaD;

    // The regaD chain alternates masks by regd, regz and regX with XOR terms and ends folded into
    // regbb, which later masks several terms built from regA, such as regbt, regbE and regaS.
    state.regaD = state.regaY ^ state.regaD;

    state.regbb = state.regaD ^ state.regbb;

    state.regbN = state.regao ^ state.regbN;

    state.regbN = state.regbN ^ state.regd;

    state.regbZ = state.regao ^ state.regbZ;

    state.regbZ = state.regbZ & ~state.regd;

    state.regbZ = state.regaE ^ state.regbZ;

    state.regbc = state.regbZ ^ state.regbc;

    state.regbZ = state.regd & state.regao;

    state.regbZ = state.regaE ^ state.regbZ;

    state.regaV = state.regbZ ^ state.regaV;

    state.regbZ = state.regH & state.regao;

    state.regbZ = state.regbC ^ state.regbZ;

    state.regbZ = state.regbZ | state.regd;

    state.regbZ = state.regbY ^ state.regbZ;

    state.regbu = state.regbZ ^ state.regbu;

    state.regbu = state.regbu & ~state.regX;

    state.regbu = state.regbc ^ state.regbu;

    // rega is updated here; the regak tests, the group built from regG and regq, and the ORs with
    // rega near the regy block all read this new value.
    state.rega = state.regbu ^ state.rega;

    state.regbu = state.regH & ~state.regao;

    state.regbu = state.regbI ^ state.regbu;

    state.regbu = state.regbu | state.regd;

    state.regbu = state.regaW ^ state.regbu;

    state.regbu = state.regbu & ~state.regz;

    state.regbu = state.regbN ^ state.regbu;

    state.regaw = state.regbu ^ state.regaw;

    // rego receives the final regaw and is not read anywhere in this method, so its new value
    // reaches callers only through CipherState.
    state.rego = state.regaw ^ state.rego;

    state.regbO = state.regao ^ state.regbO;

    state.regau = state.regbO ^ state.regau;

    state.regau = state.regz | state.regau;

    state.regau = state.regbR ^ state.regau;

    state.regau = state.regau | state.regX;

    state.regau = state.regaV ^ state.regau;

    state.regK = state.regau ^ state.regK;

    // regK changes here and regau is immediately set to g | K; regau keeps that value through a
    // long stretch, until regah is XORed into it in the regS and regg group.
    state.regau = state.regg | state.regK;

    state.regah = state.regbA | state.regah;

    state.regah = state.regs ^ state.regah;

    state.regW = state.regah ^ state.regW;

    state.regas = state.regas & state.regW;

    state.regas = state.regbt ^ state.regas;

    // regbU, regbB and regaP share one shape, W & ~(old value) XORed with another register, so
    // each one's entry contents still enter the result after being inverted: for W=1100 and old
    // bU=1010, W & ~bU is 0100.
    state.regbU = state.regW & ~state.regbU;

    state.regbU = state.regbs ^ state.regbU;

    state.regbU = state.regbU & ~state.regaI;

    state.regbB = state.regW & ~state.regbB;

    state.regbB = state.regbX ^ state.regbB;

    state.regaP = state.regW & ~state.regaP;

    state.regaP = state.regbk ^ state.regaP;

    state.regaP = state.regaI | state.regaP;

    state.regaP = state.regas ^ state.regaP;

    // regL is updated by XOR with regaP here and again from regaR after regO is formed; the large
    // block keyed on regL, regv and regf reads this first update.
    state.regL = state.regaP ^ state.regL;

    state.regaP = state.regL | state.regaZ;

    state.regaP = state.regcb ^ state.regaP;

    // The OR with regaZ, XOR with regcb and AND-NOT into regh must run in this order; regaZ and
    // regcb are reassigned in later steps, so this uses their values as they stand now.
    state.regaP = state.regh & ~state.regaP;

    state.regbL = state.regbL ^ state.regL;

    state.regcb = state.regL & ~state.regbQ;

    state.regcb = state.regbK ^ state.regcb;

    state.regas = state.regcb & state.regh;

    state.regas = state.regcb ^ state.regas;

    state.regas = state.regaj & ~state.regas;

    state.regbi = state.regL | state.regbi;

    state.regbi = state.regaz ^ state.regbi;

    state.regbi = state.regh & state.regbi;

    state.regcd = state.regcd & ~state.regL;

    state.regcd = state.regaL ^ state.regcd;

    state.regcd = state.regh & ~state.regcd;

    state.regbo = state.regL & ~state.regbo;

    state.regbo = state.regbQ ^ state.regbo;

    state.regcd = state.regbo ^ state.regcd;

    state.regcc = state.regcc & ~state.regL;

    state.regcc = state.regab ^ state.regcc;

    state.regaP = state.regcc ^ state.regaP;

    state.regaP = state.regaj & state.regaP;

    state.regbK = state.regbK & ~state.regL;

    state.regbK = state.regbJ ^ state.regbK;

    state.regbK = state.regh & ~state.regbK;

    state.regbK = state.regbL ^ state.regbK;

    state.regaP = state.regbK ^ state.regaP;

    // regc takes this fold, and the next steps compute views of regbF against the new regc: three
    // registers get bF | c, regbL gets bF & ~c and regbo gets c & ~bF.
    state.regc = state.regaP ^ state.regc;

    state.regaP = state.regbF | state.regc;

    state.regbK = state.regbF | state.regc;

    state.regbL = state.regbF & ~state.regc;

    state.regcc = state.regbF | state.regc;

    state.regbo = state.regc | state.regbF;

    // regbo = bF ^ (c | bF), which is c & ~bF: for c=1100 and bF=1010 the OR is 1110 and 1110 ^
    // 1010 is 0100, the bits set in c alone.
    state.regbo = state.regbF ^ state.regbo;

    state.regaZ = state.regL | state.regaZ;

    state.regaZ = state.regbT ^ state.regaZ;

    state.regap = state.regL | state.regap;

    state.regap = state.regbQ ^ state.regap;

    state.regbi = state.regap ^ state.regbi;

    state.regap = state.regv & ~state.regL;

    state.regbQ = state.regbQ & ~state.regL;

    state.regbQ = state.regci ^ state.regbQ;

    state.regci = state.regL | state.regf;

    state.regbT = state.regv & state.regci;

    state.regaL = state.regv & state.regci;

    // regci starts as L | f, and clearing f leaves L & ~f: L=1100 and f=1010 give 1110 and then
    // 0100. regbT and regaL both took v & (L | f) before this narrowing, so they must read regci
    // first.
    state.regci = state.regci & ~state.regf;

    state.regbT = state.regci ^ state.regbT;

    state.regbT = state.regD & ~state.regbT;

    state.regci = state.regv & ~state.regL;

    state.regcb = state.regv & state.regL;

    state.regbk = state.regf & ~state.regL;

    state.regaL = state.regbk ^ state.regaL;

    state.regaX = state.regaL ^ state.regaX;

    state.regaX = state.regaG & state.regaX;

    state.regbk = state.regv & state.regbk;

    state.regbk = state.regf ^ state.regbk;

    state.regaL = state.regL & state.regf;

    state.regcb = state.regaL ^ state.regcb;

    state.regcb = state.regD & ~state.regcb;

    state.regcb = state.regbk ^ state.regcb;

    state.regbX = state.regv & state.regaL;

    state.regbX = state.regD & ~state.regbX;

    state.regbX = state.regbq ^ state.regbX;

    state.regaX = state.regbX ^ state.regaX;

    // regbX must read regaX before regaX is narrowed to br & aX in the next step; in the other
    // order regbX would become br | (br & aX), which is just br.
    state.regbX = state.regaX | state.regbr;

    state.regaX = state.regbr & state.regaX;

    state.regbq = state.regv & ~state.regaL;

    state.regbq = state.regD & ~state.regbq;

    state.regbs = state.regv & ~state.regaL;

    state.regbs = state.regL ^ state.regbs;

    state.regaS = state.regbs ^ state.regaS;

    state.regaS = state.regaG & ~state.regaS;

    state.regci = state.regaL ^ state.regci;

    state.regbs = state.regD & state.regci;

    state.regbs = state.regbk ^ state.regbs;

    state.regbs = state.regaG & ~state.regbs;

    state.regci = state.regD & state.regci;

    state.regaL = state.regf & ~state.regaL;

    state.regap = state.regaL ^ state.regap;

    state.regci = state.regap ^ state.regci;

    state.regci = state.regaG & ~state.regci;

    state.regci = state.regcb ^ state.regci;

    state.regaL = state.regv & ~state.regaL;

    state.regaL = state.regL ^ state.regaL;

    state.regbT = state.regaL ^ state.regbT;

    state.regaS = state.regbT ^ state.regaS;

    state.regbT = state.regaS | state.regbr;

    state.regbT = state.regci ^ state.regbT;

    state.regbT = state.regbT ^ state.regW;

    state.regcc = state.regbT & ~state.regcc;

    state.regaS = state.regbr & state.regaS;

    state.regaS = state.regci ^ state.regaS;

    state.regI = state.regaS ^ state.regI;

    state.regaS = state.regbo & ~state.regI;

    state.regbq = state.regaL ^ state.regbq;

    state.regbs = state.regbq ^ state.regbs;

    state.regaX = state.regbs ^ state.regaX;

    state.regaa = state.regaX ^ state.regaa;

    state.regbX = state.regbs ^ state.regbX;

    state.regak = state.regbX ^ state.regak;

    state.regbX = state.regak & ~state.rega;

    // The pair yields rega | regak, since a ^ (ak & ~a) keeps every bit of a and adds the bits of
    // ak outside it: a=1100 and ak=1010 give 0010, then 1110. regbs then takes the overlap ak & a.
    state.regbX = state.rega ^ state.regbX;

    state.regbs = state.regak & state.rega;

    state.regaK = state.regL | state.regaK;

    state.regaK = state.regbz ^ state.regaK;

    state.regaK = state.regh & ~state.regaK;

    state.regaK = state.regbQ ^ state.regaK;

    state.regas = state.regaK ^ state.regas;

    state.regw = state.regas ^ state.regw;

    state.regaU = state.regL | state.regaU;

    state.regaU = state.regaz ^ state.regaU;

    state.regaU = state.regh & ~state.regaU;

    state.regaU = state.regba ^ state.regaU;

    state.regaU = state.regaj & ~state.regaU;

    state.regaU = state.regbi ^ state.regaU;

    state.rege = state.regaU ^ state.rege;

    // With rege just updated, these steps lay out the bit cases of e and u: regaU=e&u, regbi and
    // regas end as u&~e, regba and regaX as e&~u, regbQ=e^u and regbz=e|u; for e=1100 and u=1010
    // these are 1000, 0010, 0100, 0110 and 1110.
    state.regaU = state.rege & state.regu;

    state.regbi = state.regu & ~state.regaU;

    state.regba = state.rege & ~state.regu;

    // regaz and regaK each mask one of those cases with regK, taking e & ~u outside K and u & ~e
    // inside K respectively.
    state.regaz = state.regba & ~state.regK;

    state.regas = state.regu & ~state.rege;

    state.regaK = state.regK & state.regas;

    state.regbQ = state.rege ^ state.regu;

    state.regbz = state.regu | state.rege;

    state.regaX = state.regbz & ~state.regu;

    state.regbJ = state.regL | state.regbJ;

    state.regbJ = state.regbj ^ state.regbJ;

    state.regbJ = state.regbJ & state.regh;

    state.regbJ = state.regaZ ^ state.regbJ;

    state.regbJ = state.regbJ & state.regaj;

    state.regbJ = state.regcd ^ state.regbJ;

    // regq is folded here and, with regG formed a little later, drives the group that expands G
    // and q into their overlaps and differences.
    state.regq = state.regbJ ^ state.regq;

    state.regbd = state.regW & ~state.regbd;

    state.regbd = state.regn ^ state.regbd;

    state.regbd = state.regaI | state.regbd;

    state.regbh = state.regW & state.regbh;

    state.regbh = state.regbg ^ state.regbh;

    state.regbU = state.regbh ^ state.regbU;

    // regp gets its first update here; a second XOR, from regbK after regO is formed, replaces it
    // again, and the groups in between use this value.
    state.regp = state.regbU ^ state.regp;

    state.regbU = state.regp ^ state.regN;

    state.regbh = state.regbU & state.regF;

    state.regbh = state.regbV ^ state.regbh;

    state.regat = state.regbh ^ state.regat;

    state.regbh = state.regp & ~state.regaj;

    state.regbV = state.regaj | state.regbh;

    state.regbV = state.regbV & ~state.regN;

    state.regbg = state.regbh & ~state.regN;

    state.regbg = state.regbh ^ state.regbg;

    state.regbg = state.regbg & state.regF;

    state.regn = state.regbh ^ state.regN;

    state.regn = state.regF & state.regn;

    state.regbh = state.regN | state.regbh;

    state.regbJ = state.regp ^ state.regaj;

    state.regbG = state.regbJ ^ state.regbG;

    // p & ~N is computed twice, once folded into regaq and once into the longer regcd chain, where
    // it must meet regbJ before regF masks it.
    state.regcd = state.regp & ~state.regN;

    state.regaq = state.regcd ^ state.regaq;

    state.regaq = state.regaq & ~state.regx;

    state.regcd = state.regp & ~state.regN;

    state.regcd = state.regbJ ^ state.regcd;

    state.regcd = state.regcd & state.regF;

    state.regcd = state.regbV ^ state.regcd;

    state.regcd = state.regx | state.regcd;

    state.regbV = state.regp | state.regaj;

    state.regaZ = state.regF & ~state.regbV;

    state.regaZ = state.regbU ^ state.regaZ;

    state.regaB = state.regaZ ^ state.regaB;

    state.regbV = state.regN | state.regbV;

    state.regbV = state.regp ^ state.regbV;

    state.regaZ = state.regaj & ~state.regp;

    // aj & ~(aj & ~p) keeps the bits of aj where p is set, so regbU becomes aj & p: aj=1100 and
    // p=1010 give aZ=0100 and bU=1000. regaZ keeps aj & ~p for the OR with regN further on.
    state.regbU = state.regaj & ~state.regaZ;

    state.regbU = state.regN | state.regbU;

    state.regbU = state.regaZ ^ state.regbU;

    state.regbU = state.regF & state.regbU;

    state.regbU = state.regbJ ^ state.regbU;

    state.regce = state.regbU ^ state.regce;

    state.regay = state.regaZ ^ state.regay;

    state.regay = state.regay & ~state.regx;

    state.regay = state.regbg ^ state.regay;

    state.regay = state.regh & ~state.regay;

    state.regay = state.regaB ^ state.regay;

    state.regG = state.regay ^ state.regG;

    // With regG updated, this group relates it to q and a: regaB and regbU both end as G&q, regbq
    // is q&~G, regaL becomes (q&~G)|G, which is q|G and equals regbj, regci=q^G and regcb=a|ci.
    state.regay = state.regG & ~state.regq;

    state.regaB = state.regG & ~state.regay;

    state.regbg = state.rega | state.regG;

    state.regbU = state.regG & state.regq;

    state.regbJ = state.regbU & state.rega;

    state.regbj = state.regq | state.regG;

    state.regbq = state.regq & ~state.regG;

    state.regaL = state.regbq | state.regG;

    state.regci = state.regq ^ state.regG;

    state.regcb = state.rega | state.regci;

    state.regaZ = state.regN | state.regaZ;

    state.regn = state.regaZ ^ state.regn;

    state.regbM = state.regn ^ state.regbM;

    state.regbM = state.regh & state.regbM;

    state.regbM = state.regce ^ state.regbM;

    // regY is updated here and is later used as the mask in the regA group, where several terms
    // are ANDed with regY or with its complement.
    state.regY = state.regbM ^ state.regY;

    state.regbM = state.regp & state.regaj;

    state.regbh = state.regbM ^ state.regbh;

    state.regbh = state.regF | state.regbh;

    state.regbh = state.regby ^ state.regbh;

    state.regaQ = state.regbh ^ state.regaQ;

    state.regaQ = state.regaQ & state.regh;

    state.regaQ = state.regat ^ state.regaQ;

    state.regC = state.regaQ ^ state.regC;

    // The new regC is combined with regg and regK: regaQ=K&~(C|g), regat=C|K, regbh=C|g,
    // regn=g&~C, and regce and regby both become g&~C&~K; regat and regbh are later XORed with
    // regbl.
    state.regaQ = state.regC | state.regg;

    state.regaQ = state.regK & ~state.regaQ;

    state.regat = state.regC | state.regK;

    state.regbh = state.regC | state.regg;

    state.regby = state.regg & ~state.regC;

    state.regce = state.regby & ~state.regK;

    state.regby = state.regby & ~state.regK;

    state.regn = state.regg & ~state.regC;

    state.regbM = state.regbM & ~state.regN;

    state.regaZ = state.regbM & state.regF;

    state.regaZ = state.regbG ^ state.regaZ;

    state.regaq = state.regaZ ^ state.regaq;

    state.regaq = state.regh & ~state.regaq;

    state.regbM = state.regF & ~state.regbM;

    state.regbM = state.regbV ^ state.regbM;

    state.regcd = state.regbM ^ state.regcd;

    state.regaq = state.regcd ^ state.regaq;

    // regac is folded from the regaq chain and immediately tested against rega, giving regaq = ac
    // & ~a.
    state.regac = state.regaq ^ state.regac;

    state.regaq = state.regac & ~state.rega;

    state.regbl = state.regW & ~state.regbl;

    state.regbl = state.regaR ^ state.regbl;

    state.regbd = state.regbl ^ state.regbd;

    // regt is updated from regbd, and the block that follows reads it against regd, regl, regJ,
    // regaN, regaO and regbm, mostly as x & ~t or t | x.
    state.regt = state.regbd ^ state.regt;

    state.regbd = state.regd & ~state.regt;

    state.regbd = state.regbE ^ state.regbd;

    state.regbd = state.regbd & ~state.regl;

    // regcg is ORed with regt before this call has written it, so its entry contents enter here.
    state.regcg = state.regt | state.regcg;

    state.regcg = state.regaN ^ state.regcg;

    state.regcg = state.regcg ^ state.regl;

    state.regbl = state.regaO & ~state.regt;

    state.regbl = state.regbm ^ state.regbl;

    state.regaR = state.regt | state.regaN;

    state.regaR = state.regd ^ state.regaR;

    state.regbe = state.regaR ^ state.regbe;

    state.regaR = state.regJ & ~state.regt;

    state.regaR = state.regaO ^ state.regaR;

    state.regaR = state.regaR & state.regl;

    state.regcd = state.regt | state.regJ;

    state.regcd = state.regaN ^ state.regcd;

    state.regcd = state.regl | state.regcd;

    state.regbM = state.regt | state.regJ;

    state.regbV = state.regbm ^ state.regt;

    state.regbV = state.regl & ~state.regbV;

    state.regbV = state.regbM ^ state.regbV;

    state.regbV = state.regaf | state.regbV;

    state.regbM = state.regd & ~state.regt;

    state.regbM = state.regl | state.regbM;

    state.regaZ = state.regbE & ~state.regt;

    state.regaZ = state.regbE ^ state.regaZ;

    state.regbw = state.regaZ ^ state.regbw;

    state.regbw = state.regaf | state.regbw;

    state.regbd = state.regaZ ^ state.regbd;

    state.regbd = state.regaf | state.regbd;

    state.regaR = state.regaZ ^ state.regaR;

    state.regaR = state.regaR & ~state.regaf;

    state.regaR = state.regt ^ state.regaR;

    state.regaR = state.regB & ~state.regaR;

    state.regcf = state.regaZ ^ state.regcf;

    state.regaZ = state.regl | state.regt;

    state.regbV = state.regaZ ^ state.regbV;

    state.regbV = state.regB & ~state.regbV;

    state.regaZ = state.regbm & ~state.regt;

    state.regaZ = state.regJ ^ state.regaZ;

    state.regaZ = state.regaZ & state.regl;

    // regaZ goes through bm & ~t, XOR with J, AND with l and XOR with J again, which is J ^ (l &
    // (J ^ (bm & ~t))); the OR with regaf comes last, so every bit set in regaf is set in the
    // result.
    state.regaZ = state.regJ ^ state.regaZ;

    state.regaZ = state.regaf | state.regaZ;

    state.regbG = state.regt | state.regaN;

    state.regbE = state.regbE & ~state.regt;

    state.regbE = state.regaO ^ state.regbE;

    state.regax = state.regbE ^ state.regax;

    state.regax = state.regax & ~state.regaf;

    state.regax = state.regcg ^ state.regax;

    state.regcg = state.regbv & ~state.regt;

    state.regcg = state.regd ^ state.regcg;

    state.regcg = state.regcg & state.regl;

    state.regcg = state.regbG ^ state.regcg;

    state.regbw = state.regcg ^ state.regbw;

    state.regbm = state.regbm & ~state.regt;

    state.regbm = state.regaN ^ state.regbm;

    // regaN is only overwritten after its last reads in this block, into regcg, regaR, regcd,
    // regbG and regbm; from here it holds bl ^ (l & ~bm), which feeds regaZ, regbV and then regQ.
    state.regaN = state.regl & ~state.regbm;

    state.regaN = state.regbl ^ state.regaN;

    state.regaZ = state.regaN ^ state.regaZ;

    state.regbV = state.regaZ ^ state.regbV;

    // regQ and regM are folded from the two ends of this block; regQ later masks the regag terms
    // and regM is ORed with regai and ANDed with ~regbw.
    state.regQ = state.regbV ^ state.regQ;

    state.regbM = state.regbm ^ state.regbM;

    state.regbd = state.regbM ^ state.regbd;

    state.regaR = state.regbd ^ state.regaR;

    state.regM = state.regaR ^ state.regM;

    state.regch = state.regt | state.regch;

    state.regch = state.regbv ^ state.regch;

    state.regcd = state.regch ^ state.regcd;

    state.regcd = state.regcd & ~state.regaf;

    state.regcd = state.regcf ^ state.regcd;

    state.regcd = state.regB & ~state.regcd;

    state.regcd = state.regbw ^ state.regcd;

    // regy is updated here, and the steps after it work through regy against regc, regbF, regbT
    // and regG.
    state.regy = state.regcd ^ state.regy;

    state.regcd = state.regc | state.regy;

    state.regaP = state.regcd ^ state.regaP;

    state.regcc = state.regaP ^ state.regcc;

    state.regcc = state.regG & ~state.regcc;

    state.regcd = state.regbF | state.regcd;

    // regcd now holds c | y | bF | bT, built up by successive ORs; it is later combined with regaL
    // and masked by regG.
    state.regcd = state.regbT | state.regcd;

    state.regaL = state.regy & state.regaL;

    state.regaL = state.regG ^ state.regaL;

    state.regbw = state.regbF | state.regy;

    state.regcf = state.regy & state.regbq;

    state.regbv = state.regc ^ state.regy;

    state.regaR = state.regbT | state.regbv;

    state.regbd = state.regbv & ~state.regbF;

    state.regbd = state.regc ^ state.regbd;

    state.regbM = state.regbv ^ state.regbF;

    state.regbm = state.regbv & ~state.regbF;

    state.regbV = state.regy & state.regG;

    state.regbV = state.rega | state.regbV;

    state.regbV = state.regaL ^ state.regbV;

    state.regaL = state.regc & ~state.regy;

    state.regaZ = state.regaL & ~state.regbF;

    state.regaZ = state.regaZ & ~state.regbT;

    state.regcd = state.regaL ^ state.regcd;

    state.regcd = state.regG & ~state.regcd;

    state.regaN = state.regaL | state.regy;

    state.regbl = state.regaN ^ state.regbF;

    state.regaZ = state.regbl ^ state.regaZ;

    state.regaL = state.regaL & ~state.regbT;

    state.regaL = state.regaP ^ state.regaL;

    state.regaL = state.regG & state.regaL;

    state.regaL = state.regaZ ^ state.regaL;

    state.regaZ = state.regy & state.regc;

    state.regaP = state.regaZ & ~state.regbT;

    state.regaP = state.regbd ^ state.regaP;

    state.regaP = state.regG & ~state.regaP;

    state.regbl = state.regaZ & ~state.regbF;

    state.regbl = state.regaZ ^ state.regbl;

    state.regaR = state.regbl ^ state.regaR;

    state.regaR = state.regG & ~state.regaR;

    state.regbl = state.regbl & ~state.regbT;

    state.regbl = state.regbw ^ state.regbl;

    state.regaP = state.regbl ^ state.regaP;

    state.regaZ = state.regbT | state.regaZ;

    state.regaZ = state.regbM ^ state.regaZ;

    state.regcd = state.regaZ ^ state.regcd;

    state.regaZ = state.regci ^ state.regy;

    state.regbM = state.regy & ~state.regbq;

    state.regbM = state.regbU ^ state.regbM;

    state.regbl = state.regy & state.regbU;

    state.regcb = state.regbl ^ state.regcb;

    state.regbl = state.regy & ~state.regbF;

    state.regbK = state.regy ^ state.regbK;

    state.regbw = state.regbT & ~state.regbK;

    state.regbw = state.regbd ^ state.regbw;

    state.regaR = state.regbw ^ state.regaR;

    state.regbw = state.regy & ~state.regci;

    state.regbw = state.regci ^ state.regbw;

    state.regbj = state.regy & ~state.regbj;

    state.regbj = state.regbq ^ state.regbj;

    state.regbd = state.regy & ~state.regc;

    // y & ~(y & ~c) keeps the bits of y where c is set, so regcg equals y & c, the value computed
    // into regaZ earlier: y=1100 and c=1010 give bd=0100 and cg=1000.
    state.regcg = state.regy & ~state.regbd;

    state.regbG = state.regbF | state.regcg;

    state.regbG = state.regbv ^ state.regbG;

    state.regbG = state.regbG & ~state.regbT;

    state.regbG = state.regbK ^ state.regbG;

    state.regcc = state.regbG ^ state.regcc;

    state.regbm = state.regcg ^ state.regbm;

    state.regbl = state.regcg ^ state.regbl;

    state.regcg = state.regbd & ~state.regbF;

    // The two steps reduce to bd & bF through x ^ (x & ~y) = x & y; regbd still holds y & ~c here.
    state.regcg = state.regbd ^ state.regcg;

    state.regbG = state.regG & ~state.regcg;

    state.regbK = state.regbF | state.regbd;

    // bd ^ (bF | bd) leaves bF & ~bd: for bF=1010 and bd=0110 the OR is 1110 and the XOR 1000.
    state.regbK = state.regbd ^ state.regbK;

    state.regbK = state.regbT & ~state.regbK;

    state.regbK = state.regbv ^ state.regbK;

    state.regbG = state.regbK ^ state.regbG;

    state.regbK = state.regbT | state.regbd;

    state.regbK = state.regbl ^ state.regbK;

    state.regbK = state.regG & state.regbK;

    state.regbK = state.regcg ^ state.regbK;

    state.regbd = state.regbF | state.regbd;

    state.regbd = state.regaN ^ state.regbd;

    state.regbd = state.regbT | state.regbd;

    state.regbd = state.regbm ^ state.regbd;

    state.regbd = state.regbd ^ state.regG;

    state.regbm = state.regy & ~state.regay;

    state.regbm = state.regaB ^ state.regbm;

    state.regaN = state.rega | state.regbm;

    // regaN must read a | bm before regbm is rebuilt from the same OR and XORed with regay in the
    // next two steps.
    state.regaN = state.regbj ^ state.regaN;

    state.regbm = state.rega | state.regbm;

    state.regbm = state.regay ^ state.regbm;

    state.regbj = state.regy & ~state.regG;

    state.regbj = state.regbq ^ state.regbj;

    state.regbj = state.rega | state.regbj;

    // Several terms in this stretch share one shape, a y-based term ORed with rega and then XORed
    // with another register; here regbj becomes bM ^ (a | (bq ^ (y & ~G))).
    state.regbj = state.regbM ^ state.regbj;

    state.regaB = state.regy & ~state.regaB;

    state.regaB = state.regci ^ state.regaB;

    state.regaB = state.rega | state.regaB;

    state.regaB = state.regcf ^ state.regaB;

    state.regcf = state.regy & ~state.regG;

    state.regcf = state.regG ^ state.regcf;

    state.regci = state.regcf & ~state.rega;

    state.regci = state.regy ^ state.regci;

    state.regcf = state.rega | state.regcf;

    state.regay = state.regy & state.regay;

    state.regay = state.regG ^ state.regay;

    state.regcf = state.regay ^ state.regcf;

    state.regbM = state.rega | state.regay;

    state.regbM = state.regaZ ^ state.regbM;

    state.regbq = state.regy & ~state.regG;

    state.regbq = state.rega | state.regbq;

    state.regbq = state.regbw ^ state.regbq;

    state.regbU = state.regy & state.regbU;

    state.regbU = state.regq ^ state.regbU;

    state.regbU = state.rega & state.regbU;

    state.regbU = state.regaZ ^ state.regbU;

    state.regaJ = state.regch ^ state.regaJ;

    state.regaJ = state.regaf | state.regaJ;

    state.regaJ = state.regbe ^ state.regaJ;

    state.regaJ = state.regaJ & state.regB;

    state.regaJ = state.regax ^ state.regaJ;

    // regS feeds the next group, which splits regS and regg into their cases and then masks them
    // by regC and regK; regaJ first holds S & ~g and regax holds g & ~S.
    state.regS = state.regaJ ^ state.regS;

    state.regaJ = state.regS & ~state.regg;

    state.regax = state.regg & ~state.regS;

    state.regbe = state.regax & ~state.regC;

    state.regbe = state.regax ^ state.regbe;

    state.regbe = state.regbe & ~state.regK;

    state.regax = state.regax & ~state.regC;

    state.regax = state.regaJ ^ state.regax;

    state.regch = state.regax & ~state.regK;

    state.regax = state.regax & ~state.regK;

    state.regaZ = state.regS ^ state.regg;

    state.regbw = state.regaZ & ~state.regC;

    state.regcg = state.regS & state.regg;

    // g & ~(S & g) removes only shared bits, so regbl becomes g & ~S, the first value of regax; by
    // now regax has already been trimmed by regC, so both are needed.
    state.regbl = state.regg & ~state.regcg;

    state.regat = state.regbl ^ state.regat;

    state.regbv = state.regC | state.regbl;

    state.regbv = state.regaJ ^ state.regbv;

    state.regbv = state.regbv ^ state.regK;

    state.regbh = state.regbl ^ state.regbh;

    state.regbE = state.regbh & ~state.regK;

    state.regax = state.regbh ^ state.regax;

    state.regn = state.regcg ^ state.regn;

    state.regce = state.regn ^ state.regce;

    state.regaO = state.regcg & ~state.regC;

    state.regaO = state.regaO & ~state.regK;

    state.regaO = state.regbl ^ state.regaO;

    state.regbl = state.regC | state.regcg;

    state.regap = state.regg | state.regS;

    state.regbk = state.regap & ~state.regC;

    state.regbt = state.regC | state.regap;

    // ap ^ (C | ap) leaves the bits of C outside ap = g | S, and the XOR with regK follows, so
    // regbt is (C & ~ap) ^ K.
    state.regbt = state.regap ^ state.regbt;

    state.regbt = state.regbt ^ state.regK;

    state.regah = state.regC | state.regap;

    state.regah = state.regaJ ^ state.regah;

    // regau still holds g | K from the step after regK's update; this XOR with regah is its first
    // change since then.
    state.regau = state.regah ^ state.regau;

    state.regah = state.regap & ~state.regC;

    state.regah = state.regcg ^ state.regah;

    state.regah = state.regah & ~state.regK;

    // regaJ is reassigned to (g | S) & ~g, which again equals S & ~g, the value it held at the
    // start of this group before its earlier uses.
    state.regaJ = state.regap & ~state.regg;

    state.regch = state.regaJ ^ state.regch;

    state.regbw = state.regaJ ^ state.regbw;

    state.regby = state.regbw ^ state.regby;

    state.regbw = state.regK & ~state.regbw;

    state.regbw = state.regbh ^ state.regbw;

    state.regbh = state.regC | state.regaJ;

    state.regbh = state.regcg ^ state.regbh;

    state.regbE = state.regbh ^ state.regbE;

    state.regbk = state.regaJ ^ state.regbk;

    state.regbk = state.regK | state.regbk;

    state.regbk = state.regn ^ state.regbk;

    state.regap = state.regC | state.regap;

    state.regap = state.regaZ ^ state.regap;

    state.regah = state.regap ^ state.regah;

    state.regW = state.regaA & state.regW;

    state.regW = state.regar ^ state.regW;

    state.regaI = state.regW | state.regaI;

    state.regaI = state.regbB ^ state.regaI;

    // regb is updated from regaI and drives the following block with regr, regz, regH and regj.
    state.regb = state.regaI ^ state.regb;

    state.regaI = state.regr & state.regb;

    // regbB = r & ~(r & b), which is r & ~b using the regb just updated.
    state.regbB = state.regr & ~state.regaI;

    state.regbB = state.regz | state.regbB;

    state.regbB = state.regH & state.regbB;

    state.regav = state.regaI ^ state.regav;

    state.regav = state.regH & ~state.regav;

    state.regbD = state.regav ^ state.regbD;

    state.regbD = state.regal | state.regbD;

    state.regav = state.regaI & ~state.regz;

    state.regav = state.regaI ^ state.regav;

    state.regaI = state.regH & state.regav;

    state.regav = state.regH & ~state.regav;

    state.regW = state.regb ^ state.regr;

    state.regar = state.regz | state.regW;

    state.regaA = state.regz | state.regW;

    // regar and regaA both start as z | W with W = b ^ r; the XOR with W turns regaA into z & ~W:
    // for z=1010 and W=0110 the OR is 1110 and the result 1000.
    state.regaA = state.regW ^ state.regaA;

    state.regaA = state.regH & ~state.regaA;

    state.regap = state.regW & ~state.regz;

    // W ^ (W & ~z) keeps W & z, which is XORed into regaI and regbB.
    state.regap = state.regW ^ state.regap;

    state.regaI = state.regap ^ state.regaI;

    state.regbB = state.regap ^ state.regbB;

    state.regaH = state.regW ^ state.regaH;

    state.regaA = state.regaH ^ state.regaA;

    state.regaA = state.regj | state.regaA;

    state.regaA = state.regbB ^ state.regaA;

    state.regaA = state.regal | state.regaA;

    state.regbB = state.regH & state.regaH;

    state.regaH = state.regaH & ~state.regH;

    state.regW = state.regz | state.regW;

    state.regW = state.regb ^ state.regW;

    state.regap = state.regb & ~state.regr;

    state.regap = state.regap ^ state.regz;

    state.regaH = state.regap ^ state.regaH;

    state.regaZ = state.regz | state.regb;

    state.regaZ = state.regH & ~state.regaZ;

    state.regaZ = state.regW ^ state.regaZ;

    state.regaZ = state.regaZ & ~state.regj;

    state.regW = state.regb | state.regr;

    state.regn = state.regH & state.regW;

    state.regn = state.regap ^ state.regn;

    state.regaZ = state.regn ^ state.regaZ;

    // regW is reused as b | r and then narrowed by ~r to b & ~r.
    state.regW = state.regW & ~state.regr;

    state.regbB = state.regW ^ state.regbB;

    state.regbB = state.regj | state.regbB;

    state.regbB = state.regaI ^ state.regbB;

    state.regbB = state.regal & state.regbB;

    state.regan = state.regb | state.regan;

    state.regan = state.regaT ^ state.regan;

    // regai drives the next block, which sets out its relations to regw: regax and regch both end
    // as w | ai, regah and regaO as ai & w, regbe as ai & ~w and regbw as w & ~ai.
    state.regai = state.regan ^ state.regai;

    state.regan = state.regM | state.regai;

    state.regby = state.regai & ~state.regby;

    state.regby = state.regax ^ state.regby;

    state.regat = state.regai & state.regat;

    state.regat = state.regbe ^ state.regat;

    state.regat = state.regat | state.regaa;

    state.regbe = state.regai & ~state.regw;

    state.regax = state.regw | state.regbe;

    state.regaQ = state.regai & ~state.regaQ;

    state.regaQ = state.regbE ^ state.regaQ;

    state.regbl = state.regai & ~state.regbl;

    state.regbl = state.regch ^ state.regbl;

    state.regbl = state.regaa | state.regbl;

    state.regch = state.regw | state.regai;

    state.regaO = state.regai & state.regaO;

    state.regaO = state.regbv ^ state.regaO;

    state.regat = state.regaO ^ state.regat;

    // regd is updated here; the masks by regd in the regaf section and in the regt block all used
    // its entry value.
    state.regd = state.regat ^ state.regd;

    state.regah = state.regai & ~state.regah;

    state.regah = state.regbw ^ state.regah;

    state.regbl = state.regah ^ state.regbl;

    state.regbl = state.regbl ^ state.regr;

    state.regah = state.regai & state.regw;

    state.regbw = state.regw & ~state.regai;

    state.regat = state.regM & ~state.regbw;

    state.regaO = state.regw & ~state.regbw;

    state.regau = state.regai & state.regau;

    state.regau = state.regbt ^ state.regau;

    state.regau = state.regaa | state.regau;

    state.regau = state.regaQ ^ state.regau;

    // regx is replaced here; its reads in the regp group came earlier and used the entry value.
    state.regx = state.regau ^ state.regx;

    state.regce = state.regai & state.regce;

    state.regce = state.regbk ^ state.regce;

    state.regce = state.regce & ~state.regaa;

    state.regce = state.regby ^ state.regce;

    // regf is replaced here; the regL and regv block read its entry value, while the regB and
    // regaG steps below see this one.
    state.regf = state.regce ^ state.regf;

    state.regce = state.regai ^ state.regw;

    state.regbx = state.regb | state.regbx;

    state.regbx = state.regaC ^ state.regbx;

    state.regk = state.regbx ^ state.regk;

    state.regbx = state.regb & ~state.regz;

    state.regbx = state.regr ^ state.regbx;

    state.regav = state.regbx ^ state.regav;

    state.regbx = state.regz | state.regb;

    state.regbx = state.regb ^ state.regbx;

    state.regaC = state.regH & ~state.regbx;

    state.regaC = state.regar ^ state.regaC;

    state.regaC = state.regj | state.regaC;

    state.regbH = state.regb | state.regbH;

    state.regbH = state.regbW ^ state.regbH;

    // regi gates a run of terms, several of them also combined with regak, that are folded into
    // regP, regB, regF and regaG.
    state.regi = state.regbH ^ state.regi;

    state.regbV = state.regi & state.regbV;

    state.regbV = state.regbm ^ state.regbV;

    state.regbV = state.regak & state.regbV;

    state.regcb = state.regi & state.regcb;

    state.regcb = state.regaB ^ state.regcb;

    state.regcb = state.regcb | state.regak;

    state.regay = state.regi & state.regay;

    state.regay = state.regbJ ^ state.regay;

    state.regay = state.regak | state.regay;

    state.regbq = state.regi & state.regbq;

    state.regbq = state.regaN ^ state.regbq;

    state.regbq = state.regbq & ~state.regak;

    state.regcf = state.regi & state.regcf;

    state.regcf = state.regbj ^ state.regcf;

    state.regay = state.regcf ^ state.regay;

    state.regP = state.regay ^ state.regP;

    state.regci = state.regi & ~state.regci;

    state.regci = state.regbM ^ state.regci;

    state.regcb = state.regci ^ state.regcb;

    state.regB = state.regcb ^ state.regB;

    state.regcb = state.regf & ~state.regB;

    // f ^ (f & ~B) is f & B; regbM, regay and regcf then take B | f, f ^ B and f & ~B.
    state.regcb = state.regf ^ state.regcb;

    state.regbM = state.regB | state.regf;

    state.regay = state.regf ^ state.regB;

    state.regcf = state.regf & ~state.regB;

    state.regbV = state.regci ^ state.regbV;

    state.regF = state.regbV ^ state.regF;

    state.regbg = state.regi & state.regbg;

    state.regbg = state.regbU ^ state.regbg;

    state.regbq = state.regbg ^ state.regbq;

    state.regaG = state.regbq ^ state.regaG;

    state.regbq = state.regf | state.regaG;

    state.regbg = state.regf & ~state.regaG;

    state.regam = state.regam & ~state.regb;

    state.regam = state.regbP ^ state.regam;

    state.regag = state.regam ^ state.regag;

    state.regam = state.regQ & state.regag;

    state.regbP = state.regI ^ state.regag;

    state.regbU = state.regQ & state.regbP;

    state.regbV = state.regI & ~state.regag;

    state.regci = state.regag | state.regbV;

    state.regbj = state.regI | state.regag;

    state.regaN = state.regag & ~state.regI;

    // regaN is ag & ~I, so ag & ~aN keeps ag & I.
    state.regbJ = state.regag & ~state.regaN;

    state.regaB = state.regY & ~state.regaN;

    state.regbm = state.regb & ~state.regz;

    state.regbH = state.regbm & ~state.regH;

    state.regbH = state.regj | state.regbH;

    state.regbH = state.regaH ^ state.regbH;

    state.regbD = state.regbH ^ state.regbD;

    // regO gates three updates: regbK is folded into regp, regaR into regL and regaP into regt,
    // replacing each of those a second time in this call.
    state.regO = state.regbD ^ state.regO;

    state.regbK = state.regO & ~state.regbK;

    state.regbK = state.regbG ^ state.regbK;

    state.regp = state.regbK ^ state.regp;

    state.regbK = state.regp & ~state.regx;

    state.regbG = state.regF | state.regp;

    state.regbD = state.regp & state.regx;

    state.regaL = state.regO & ~state.regaL;

    state.regaL = state.regcc ^ state.regaL;

    state.regaL = state.regaL ^ state.regb;

    state.regcc = state.regaL & state.regbl;

    state.regaR = state.regO & ~state.regaR;

    state.regaR = state.regbd ^ state.regaR;

    state.regL = state.regaR ^ state.regL;

    state.regaR = state.regL & ~state.regf;

    state.regbd = state.regf | state.regL;

    state.regaP = state.regO & state.regaP;

    state.regaP = state.regcd ^ state.regaP;

    state.regt = state.regaP ^ state.regt;

    state.regaP = state.regt & ~state.regB;

    state.regcd = state.regB | state.regt;

    state.regbm = state.regH & state.regbm;

    state.regbm = state.regbx ^ state.regbm;

    state.regbm = state.regj | state.regbm;

    state.regbm = state.regav ^ state.regbm;

    state.regbB = state.regbm ^ state.regbB;

    // The new regA opens the longest group, where regA is tested against regag, regI, regQ, regbF,
    // regc and regaN, with regY gating several results.
    state.regA = state.regbB ^ state.regA;

    state.regbB = state.regA & ~state.regbj;

    state.regbB = state.regQ & state.regbB;

    state.regav = state.regA & ~state.regag;

    state.regav = state.regQ | state.regav;

    state.regbj = state.regbj ^ state.regA;

    state.regbB = state.regbj ^ state.regbB;

    state.regbx = state.regA & state.regI;

    state.regbx = state.regag ^ state.regbx;

    state.regbx = state.regQ & state.regbx;

    state.regbH = state.regA & ~state.regaN;

    state.regbH = state.regbV ^ state.regbH;

    state.regaH = state.regQ & state.regbH;

    state.regaH = state.regbJ ^ state.regaH;

    state.regbW = state.regA & state.regci;

    state.regbW = state.regI ^ state.regbW;

    state.regam = state.regbW ^ state.regam;

    state.regam = state.regY & state.regam;

    state.regbW = state.regbF | state.regA;

    state.regar = state.regc | state.regbW;

    state.regbW = state.regc | state.regbW;

    // regbW = A ^ (c | bF | A), which is (c | bF) & ~A: with A=1100 and c | bF=0110 the OR is 1110
    // and the XOR 0010. regar keeps the earlier c | bF | A.
    state.regbW = state.regA ^ state.regbW;

    state.regby = state.regA & ~state.regI;

    state.regby = state.regbP ^ state.regby;

    state.regbk = state.regQ & state.regby;

    state.regby = state.regby & ~state.regQ;

    state.regau = state.regA & ~state.regbJ;

    state.regau = state.regag ^ state.regau;

    state.regaQ = state.regA & state.regbF;

    state.regbt = state.regaQ & ~state.regI;

    state.regbt = state.regbo ^ state.regbt;

    state.regbt = state.regbt & ~state.regbb;

    state.regbv = state.regaQ & ~state.regc;

    state.regbE = state.regaQ ^ state.regc;

    state.regbE = state.regbE | state.regI;

    state.regbE = state.regaQ ^ state.regbE;

    state.regbE = state.regbb | state.regbE;

    state.regaT = state.regA & ~state.regaN;

    // aN ^ (A & ~aN) gives aN | A, which is then cleared where regQ is set before the XOR with
    // regbH.
    state.regaT = state.regaN ^ state.regaT;

    state.regaT = state.regaT & ~state.regQ;

    state.regaT = state.regbH ^ state.regaT;

    state.regaB = state.regaT ^ state.regaB;

    // regaT has been folded into regaB, so it is reused for bF ^ A, which feeds regar, regaI and
    // the later regbv and regap steps.
    state.regaT = state.regbF ^ state.regA;

    state.regar = state.regaT ^ state.regar;

    state.regbH = state.regI & state.regar;

    state.regbH = state.regbb | state.regbH;

    // regbH must read regar before regar is narrowed to I & ~ar; in the other order regbH would be
    // computed from the narrowed value.
    state.regar = state.regI & ~state.regar;

    state.regaI = state.regc | state.regaT;

    state.regW = state.regaI | state.regI;

    state.regW = state.regbW ^ state.regW;

    state.regbE = state.regW ^ state.regbE;

    state.regbE = state.regk & state.regbE;

    state.regaI = state.regaI & ~state.regI;

    state.regW = state.regA & ~state.regbF;

    state.regaS = state.regW ^ state.regaS;

    state.regaS = state.regaS & ~state.regbb;

    state.regbW = state.regW ^ state.regc;

    state.regW = state.regA & ~state.regW;

    state.regW = state.regc | state.regW;

    state.regW = state.regaQ ^ state.regW;

    state.regW = state.regI & ~state.regW;

    state.regW = state.regaT ^ state.regW;

    state.regn = state.regA & state.regaN;

    // aN ^ (A & aN) is aN & ~A.
    state.regn = state.regaN ^ state.regn;

    state.regn = state.regQ & ~state.regn;

    state.regn = state.regbj ^ state.regn;

    state.regam = state.regn ^ state.regam;

    state.regn = state.regA & ~state.regI;

    state.regn = state.regag ^ state.regn;

    state.regby = state.regn ^ state.regby;

    state.regby = state.regY & ~state.regby;

    state.regbj = state.regQ & ~state.regn;

    state.regbj = state.regau ^ state.regbj;

    state.regbj = state.regY & state.regbj;

    state.regau = state.regA & ~state.regbP;

    // bP ^ (A & ~bP) is bP | A.
    state.regau = state.regbP ^ state.regau;

    state.regbU = state.regau ^ state.regbU;

    state.regbU = state.regY & ~state.regbU;

    state.regbU = state.regaH ^ state.regbU;

    state.regbU = state.rege | state.regbU;

    state.regau = state.regQ & ~state.regau;

    state.regaH = state.regA & ~state.regbV;

    state.regaH = state.regbP ^ state.regaH;

    state.regaH = state.regQ | state.regaH;

    state.regaH = state.regn ^ state.regaH;

    state.regbj = state.regaH ^ state.regbj;

    state.regbU = state.regbj ^ state.regbU;

    // regh's second update; regbG, which holds F | p, is masked by the new regh at once.
    state.regh = state.regbU ^ state.regh;

    state.regbG = state.regh & state.regbG;

    state.regbU = state.regA & ~state.regI;

    state.regbU = state.regbJ ^ state.regbU;

    state.regbJ = state.regQ & ~state.regbU;

    // bU ^ (Q & ~bU) is bU | Q.
    state.regbJ = state.regbU ^ state.regbJ;

    state.regbU = state.regA & state.regag;

    state.regbU = state.regbP ^ state.regbU;

    state.regbP = state.regQ & state.regbU;

    state.regbP = state.regI ^ state.regbP;

    state.regbP = state.regY & state.regbP;

    state.regbP = state.regbx ^ state.regbP;

    state.regbP = state.rege | state.regbP;

    state.regav = state.regbU ^ state.regav;

    state.regby = state.regav ^ state.regby;

    state.regbP = state.regby ^ state.regbP;

    state.regv = state.regbP ^ state.regv;

    state.regbP = state.regL & ~state.regv;

    // With regv updated, regbP is L & ~v and regby becomes L & ~(L & ~v), which is L & v.
    state.regby = state.regL & ~state.regbP;

    state.regbd = state.regbP ^ state.regbd;

    state.regbd = state.regbd & ~state.regaG;

    state.regbd = state.regv ^ state.regbd;

    state.regav = state.regf | state.regbP;

    state.regav = state.regL ^ state.regav;

    state.regav = state.regaG | state.regav;

    state.regbU = state.regf | state.regbP;

    state.regbx = state.regbP & ~state.regf;

    state.regbj = state.regv & ~state.regL;

    state.regaH = state.regf | state.regbj;

    state.regn = state.regf | state.regbj;

    state.regn = state.regby ^ state.regn;

    state.regby = state.regL | state.regbj;

    state.regaH = state.regby ^ state.regaH;

    state.regaH = state.regaG | state.regaH;

    state.regby = state.regby & ~state.regf;

    state.regby = state.regv ^ state.regby;

    state.regaH = state.regby ^ state.regaH;

    state.regbj = state.regbj & ~state.regf;

    state.regbj = state.regbP ^ state.regbj;

    state.regbg = state.regbj ^ state.regbg;

    state.regbj = state.regL | state.regv;

    state.regaR = state.regbj ^ state.regaR;

    state.regbj = state.regaG & ~state.regaR;

    state.regbj = state.regv ^ state.regbj;

    state.regav = state.regaR ^ state.regav;

    state.regaR = state.regv ^ state.regf;

    state.regbP = state.regaR | state.regaG;

    state.regbP = state.regbx ^ state.regbP;

    state.regaR = state.regaR | state.regaG;

    state.regaR = state.regn ^ state.regaR;

    state.regn = state.regv ^ state.regL;

    state.regbU = state.regn ^ state.regbU;

    state.regbq = state.regbU ^ state.regbq;

    state.regbU = state.regA & state.regci;

    state.regau = state.regbU ^ state.regau;

    state.regau = state.regY & state.regau;

    state.regau = state.regbB ^ state.regau;

    state.regau = state.regau & ~state.rege;

    state.regau = state.regaB ^ state.regau;

    state.regaf = state.regau ^ state.regaf;

    // After regaf's second fold, regau and regaB both hold af & ~P, regbB, regbU and regby all
    // hold af & P, regn holds af & d and regbx d & (P ^ af); none is written again before process
    // returns.
    state.regau = state.regaf & ~state.regP;

    state.regaB = state.regaf & ~state.regP;

    state.regbB = state.regaf & state.regP;

    state.regbU = state.regaf & state.regP;

    state.regn = state.regaf & state.regd;

    state.regbx = state.regP ^ state.regaf;

    state.regbx = state.regd & state.regbx;

    state.regby = state.regaf & state.regP;

    state.regci = state.regA & state.regci;

    state.regci = state.regbV ^ state.regci;

    state.regbk = state.regci ^ state.regbk;

    state.regbk = state.regY & ~state.regbk;

    state.regbk = state.regbJ ^ state.regbk;

    state.regbk = state.regbk & ~state.rege;

    state.regbk = state.regam ^ state.regbk;

    state.regV = state.regbk ^ state.regV;

    state.regbk = state.regbF & ~state.regA;

    // regbk is bF & ~A, so ORing regA back in gives bF | A.
    state.regam = state.regbk | state.regA;

    state.regbJ = state.regam & ~state.regc;

    state.regbJ = state.regbF ^ state.regbJ;

    state.regaI = state.regbJ ^ state.regaI;

    state.regbH = state.regaI ^ state.regbH;

    state.regbE = state.regbH ^ state.regbE;

    state.regbE = state.regbE ^ state.regz;

    // regbH and regci both become bl | bE, and regaI and regbV both bE & ~bl; none of them changes
    // again in this call.
    state.regbH = state.regbl | state.regbE;

    state.regaI = state.regbE & ~state.regbl;

    state.regci = state.regbl | state.regbE;

    state.regbV = state.regbE & ~state.regbl;

    state.regar = state.regbJ ^ state.regar;

    state.regam = state.regam & ~state.regc;

    state.regam = state.regam & ~state.regI;

    state.regam = state.regbv ^ state.regam;

    state.regam = state.regk & ~state.regam;

    state.regbL = state.regbk ^ state.regbL;

    state.regbL = state.regbL | state.regI;

    state.regbL = state.regc ^ state.regbL;

    state.regbL = state.regbb | state.regbL;

    state.regbv = state.regc | state.regbk;

    state.regbv = state.regbF ^ state.regbv;

    state.regaN = state.regI & state.regbv;

    state.regaN = state.regbW ^ state.regaN;

    state.regaN = state.regaN & ~state.regbb;

    state.regaN = state.regW ^ state.regaN;

    state.regbv = state.regbv & ~state.regI;

    state.regbv = state.regaT ^ state.regbv;

    state.regbL = state.regbv ^ state.regbL;

    state.regbv = state.regbk & ~state.regc;

    state.regbv = state.regbk ^ state.regbv;

    state.regbv = state.regI & state.regbv;

    state.regbv = state.regbo ^ state.regbv;

    state.regbt = state.regbv ^ state.regbt;

    state.regbt = state.regk & ~state.regbt;

    state.regbt = state.regaN ^ state.regbt;

    state.regN = state.regbt ^ state.regN;

    // regN's fold comes last; the closing steps leave regbt and regbv as N & ~F, regbo and regW as
    // N & F and regaN as F ^ N, all as final register contents.
    state.regbt = state.regN & ~state.regF;

    state.regaN = state.regF ^ state.regN;

    state.regbv = state.regN & ~state.regF;

    state.regbo = state.regN & state.regF;

    state.regW = state.regN & state.regF;

    state.regap = state.regc | state.regbk;

    // regap, built from regaT and regc | regbk, is the last write, and no step in this call reads
    // it afterwards.
    state.regap = state.regaT ^ state.regap;
  }
}
